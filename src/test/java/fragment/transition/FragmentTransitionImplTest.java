/*
 * Robolectric tests of FragmentTransitionImpl's view helpers on small hand-built trees, using a
 * Mockito mock whose CALLS_REAL_METHODS runs the real bodies. Renames deferred to the next
 * pre-draw are checked by dispatching one on the root.
 */
package fragment.transition;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentTransitionImplTest {
    private final FragmentTransitionImpl impl = mock(FragmentTransitionImpl.class, CALLS_REAL_METHODS);

    private static View v(String name) {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setTransitionName(name);
        return v;
    }

    private static FrameLayout g(View... kids) {
        FrameLayout g = new FrameLayout(RuntimeEnvironment.getApplication());
        for (View k : kids) g.addView(k);
        return g;
    }

    private static ArrayList<View> l(View... vs) {
        return new ArrayList<>(Arrays.asList(vs));
    }

    private static String n(View v) {
        return v.getTransitionName();
    }

    private static void preDraw(View v) {
        // false means no listener cancelled the draw, and any pending one-shot work has run by
        // now.
        assertFalse(v.getViewTreeObserver().dispatchOnPreDraw());
    }

    @Test
    public void captureTransitioningViewsSkipsHiddenAndKeepsGroupsWhole() {
        View leaf = v(null), inner = v(null), gone = v(null);
        FrameLayout tg = g(v(null)), hidden = g(v(null));
        tg.setTransitionGroup(true);
        hidden.setVisibility(View.INVISIBLE);
        gone.setVisibility(View.GONE);
        ArrayList<View> out = new ArrayList<>();
        // leaf is kept, and tg is kept whole without its child because it is a transition group.
        // The invisible group and the gone view are skipped with their contents, and the plain
        // group gives only inner.
        impl.captureTransitioningViews(out, g(leaf, tg, hidden, gone, g(inner)));
        assertEquals(l(leaf, tg, inner), out);
    }

    @Test
    public void findNamedViewsKeepsVisibleNamesAndLaterWins() {
        View a = v("a"), first = v("b"), later = v("b");
        FrameLayout hidden = g(v("h"));
        hidden.setVisibility(View.INVISIBLE);
        Map<String, View> found = new HashMap<>();
        // The nested "b" is met first and the later sibling overwrites it; the invisible group's
        // "h" is left out.
        impl.findNamedViews(found, g(a, g(first), later, hidden));
        assertEquals(Map.of("a", a, "b", later), found);
    }

    @Test
    public void captureTransitionNamesReturnsNamesAndClearsThem() {
        View a = v("a"), u = v(null), b = v("b");
        // Unnamed views give null in their place, and every name read is cleared from its view.
        assertEquals(Arrays.asList("a", null, "b"), impl.captureTransitionNames(l(a, u, b)));
        assertNull(n(a));
        assertNull(n(b));
    }

    @Test
    public void setNameOverridesReorderedMovesNamesUntilPreDraw() {
        View x = v("a"), y = v("b"), p = v(null), q = v(null), root = g(x, y, p, q);
        ArrayList<String> inNames = new ArrayList<>(List.of("B2", "A2"));
        impl.setNameOverridesReordered(root, l(x, y), l(p, q), inNames, Map.of("a", "A2", "b", "B2"));
        // Right away x and y lose their names and the incoming p and q take them in inNames order:
        // p gets "b" because "B2" maps from b, and q gets "a".
        assertEquals(Arrays.asList(null, null, "b", "a"), Arrays.asList(n(x), n(y), n(p), n(q)));
        preDraw(root);
        assertEquals(List.of("a", "b", "B2", "A2"), Arrays.asList(n(x), n(y), n(p), n(q)));
    }

    @Test
    public void nameOverridesOnViewAndOnGroupRenameOnceAtPreDraw() {
        Map<String, String> m = new HashMap<>(Map.of("x", "A"));
        View a = v("A"), b = v("B"), u = v(null);
        FrameLayout root = g(a, b, u);
        ArrayList<View> views = l(a, b, u);
        impl.setNameOverridesOnView(root, views, m);
        assertEquals("A", n(a));
        preDraw(root);
        // At pre-draw a's "A" becomes the map key "x", and b, whose "B" is no map value, is
        // cleared.
        assertEquals(Arrays.asList("x", null, null), Arrays.asList(n(a), n(b), n(u)));
        b.setTransitionName("B");
        impl.setNameOverridesOnGroup(root, views, m);
        assertEquals("x", n(a));
        preDraw(root);
        // The group version maps back from key to value, so "x" returns to "A", and b is cleared
        // again.
        assertEquals(Arrays.asList("A", null, null), Arrays.asList(n(a), n(b), n(u)));
    }

    @Test
    public void addViewAndChildrenAddsBreadthFirstWithoutRepeats() {
        View c = v(null), gc = v(null);
        FrameLayout sub = g(gc), root = g(sub, c);
        List<View> list = new ArrayList<>();
        FragmentTransitionImpl.addViewAndChildren(list, root);
        assertEquals(l(root, sub, c, gc), list);
        list = l(sub);
        FragmentTransitionImpl.addViewAndChildren(list, root);
        FragmentTransitionImpl.addViewAndChildren(list, c);
        // A view already listed is skipped with its subtree, so gc is never added and the second
        // call adds nothing.
        assertEquals(l(sub, root, c), list);
    }

    @Test
    public void getBoundsOnScreenGivesScreenRect() {
        View child = v(null);
        FrameLayout inner = g(child), root = g(inner);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(root);
        root.layout(0, 0, 300, 300);
        inner.layout(5, 5, 205, 205);
        child.layout(10, 20, 110, 70);
        int[] loc = new int[2];
        root.getLocationOnScreen(loc);
        Rect r = new Rect();
        impl.getBoundsOnScreen(child, r);
        // Offsets (5,5) and (10,20) add to (15,25), and the 100 by 50 child ends at (115,75), all
        // moved by the root's screen position.
        assertEquals(new Rect(loc[0] + 15, loc[1] + 25, loc[0] + 115, loc[1] + 75), r);
    }
}
