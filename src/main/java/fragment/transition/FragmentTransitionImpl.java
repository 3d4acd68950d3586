/*
 * Base class for fragment-transition backends: subclasses handle the transition objects
 * themselves, while the concrete helpers here walk view hierarchies and move transition names
 * between views. Hierarchy walks skip views that aren't VISIBLE and collect leaf views, transition
 * groups or named views. The name helpers change names and defer work to PreDrawRunner, so the
 * names in place at the next draw are the ones set in those callbacks. Several helpers take
 * parallel lists that are read by the same index.
 */
package fragment.transition;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import core.view.compat.ViewGroupTransitions;
import core.view.compat.ViewTransitions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FragmentTransitionImpl {

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object wrapTransition(Object transition);

    /**
     * Compares by identity and scans only the first end entries, so views appended after index end
     * are ignored.
     */
    private static boolean containsViewBefore(List<View> views, View search, int end) {
        for (int i = 0; i < end; i++) {
            if (views.get(i) == search) {
                return true;
            }
        }
        return false;
    }

    /**
     * Before the next draw, gives each view the name that the overrides map
     * assigns to its current transition name.
     */
    void setNameOverridesOnGroup(ViewGroup sceneRoot, final ArrayList<View> sharedElements, final Map<String, String> nameOverrides) {
        // Runs just before the next draw; a view whose current name is missing from the map gets a
        // null name.
        PreDrawRunner.runOnPreDraw(sceneRoot, new Runnable() {
            @Override
            public void run() {
                final int numSharedElements = sharedElements.size();
                for (int i = 0; i < numSharedElements; i++) {
                    View view = sharedElements.get(i);
                    String name = ViewTransitions.getTransitionName(view);
                    ViewTransitions.setTransitionName(view, nameOverrides.get(name));
                }
            }
        });
    }

    /**
     * Collects the visible leaf views and transition groups below the given view.
     */
    void captureTransitioningViews(ArrayList<View> transitioningViews, View view) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // A transition group is added as one unit, and its children are not visited.
                if (ViewGroupTransitions.isTransitionGroup(viewGroup)) {
                    transitioningViews.add(viewGroup);
                } else {
                    int count = viewGroup.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = viewGroup.getChildAt(i);
                        captureTransitioningViews(transitioningViews, child);
                    }
                }
            } else {
                transitioningViews.add(view);
            }
        }
    }

    public abstract void addTarget(Object transition, View view);

    public abstract void addTargets(Object transition, ArrayList<View> views);

    public abstract void setEpicenterRect(Object transition, Rect epicenter);

    public abstract void swapSharedElementTargets(Object sharedElementTransition,
            ArrayList<View> sharedElementsOut, ArrayList<View> sharedElementsIn);

    public abstract Object mergeTransitionsTogether(Object exitTransition, Object overlapTransition,
            Object enterTransition);

    public abstract Object mergeTransitionsInSequence(Object exitTransition, Object overlapTransition,
            Object enterTransition);

    public abstract void setSourceTarget(Object transition, View targetValue);

    /**
     * Returns the transition names of the given views and clears the names on the views.
     */
    ArrayList<String> captureTransitionNames(ArrayList<View> sharedElements) {
        // Names come back in the same order as the views, e.g. views [a, b] named "x" and null
        // give ["x", null], and both views end up unnamed.
        ArrayList<String> names = new ArrayList<String>();
        final int numSharedElements = sharedElements.size();
        for (int i = 0; i < numSharedElements; i++) {
            View view = sharedElements.get(i);
            names.add(ViewTransitions.getTransitionName(view));
            ViewTransitions.setTransitionName(view, null);
        }
        return names;
    }

    /**
     * Maps the transition name of every visible view in the hierarchy to its view.
     */
    void findNamedViews(Map<String, View> namedViews, View view) {
        // The walk is depth-first with the parent first, so when two visible views share a name,
        // the later one in that order replaces the earlier in the map.
        if (view.getVisibility() == View.VISIBLE) {
            String transitionName = ViewTransitions.getTransitionName(view);
            if (transitionName != null) {
                namedViews.put(transitionName, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = viewGroup.getChildAt(i);
                    findNamedViews(namedViews, child);
                }
            }
        }
    }

    protected void getBoundsOnScreen(View view, Rect epicenter) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // Screen-space bounds, e.g. a 100x50 view at (10, 20) gives the rect (10, 20, 110, 70).
        epicenter.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
    }

    public abstract void scheduleHideFragmentView(Object exitTransition, View fragmentView,
            ArrayList<View> exitingViews);

    public abstract void scheduleRemoveTargets(Object overallTransitionObj, View fragmentView,ArrayList<View> nonExistentViews);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract void mergeEnterExitTransitions(Object enterTransitionObj,Object exitTransitionObj, ArrayList<View> sharedElementsIn, Object sharedElementTransitionObj,
            ArrayList<View> enterViews, Object overallTransitionObj, ArrayList<View> exitingViews);
    public abstract void setEpicenterView(Object transition, View view);

    public abstract void replaceTargets(Object inTransition, ArrayList<View> targets, ArrayList<View> sources);


    protected static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Reverse lookup that returns the first key, in the map's iteration order, whose value equals
     * value, or null if none does; value must not be null.
     */
    static String findKeyForValue(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    void setNameOverridesOnView(View view, final ArrayList<View> sharedElements,
            final Map<String, String> nameOverrides) {
        // Works in the opposite direction from setNameOverridesOnGroup: each named view gets the
        // key that maps to its current name, or null if no key does, and unnamed views are left
        // alone.
        PreDrawRunner.runOnPreDraw(view, new Runnable() {
            @Override
            public void run() {
                final int numSharedElements = sharedElements.size();
                for (int i = 0; i < numSharedElements; i++) {
                    View view = sharedElements.get(i);
                    String name = ViewTransitions.getTransitionName(view);
                    if (name != null) {
                        ViewTransitions.setTransitionName(view, findKeyForValue(nameOverrides, name));
                    }
                }
            }
        });
    }

    /**
     * Appends the view and then its whole subtree breadth-first, by walking the entries added
     * since initialSize. For example, if the list already holds [P, C1, C2] and C1 is passed
     * again, nothing changes.
     */
    protected static void addViewAndChildren(List<View> views, View view) {
        final int initialSize = views.size();
        if (containsViewBefore(views, view, initialSize)) {
            return; // This view, or one of its parents, was added
        }
        views.add(view);
        // Iterate through children
        for (int i = initialSize; i < views.size(); i++) {
            final View viewInList = views.get(i);
            if (viewInList instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewInList;
                final int count = viewGroup.getChildCount();
                for (int j = 0; j < count; j++) {
                    final View child = viewGroup.getChildAt(j);
                    // Children are checked only against entries from before this call; a tree
                    // can't repeat a view, so the new subtree can't contain duplicates.
                    if (!containsViewBefore(views, child, initialSize)) {
                        views.add(child);
                    }
                }
            }
        }
    }

    /**
     * The loop bound comes from sharedElementsOut, and the same indices read sharedElementsIn and
     * inNames, so all three lists need at least that many entries. Every non-null incoming name
     * must be a key of nameOverrides, or inName.equals throws. For example, an in-view named "a"
     * with overrides {"a": "b"} and inNames ["b"] gives "a" to out-view 0 and clears the in-view.
     */
    void setNameOverridesReordered(View view, final ArrayList<View> sharedElementsIn,
            final ArrayList<View> sharedElementsOut, final ArrayList<String> inNames,
            final Map<String, String> nameOverrides) {
        final int numSharedElements = sharedElementsOut.size();
        final ArrayList<String> outNames = new ArrayList<String>();
        for (int i = 0; i < numSharedElements; i++) {
            // outNames keeps the original names of the incoming views, so the pre-draw step below
            // can put them back.
            View sharedElement = sharedElementsIn.get(i);
            String name = ViewTransitions.getTransitionName(sharedElement);
            outNames.add(name);
            if (name != null) {
                ViewTransitions.setTransitionName(sharedElement, null);
                String inName = nameOverrides.get(name);
                for (int j = 0; j < numSharedElements; j++) {
                    if (inName.equals(inNames.get(j))) {
                        ViewTransitions.setTransitionName(sharedElementsOut.get(j), name);
                        break;
                    }
                }
            }
        }
        // Restores the original names before the next draw
        PreDrawRunner.runOnPreDraw(view, new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < numSharedElements; i++) {
                    ViewTransitions.setTransitionName(sharedElementsOut.get(i), inNames.get(i));
                    ViewTransitions.setTransitionName(sharedElementsIn.get(i), outNames.get(i));
                }
            }
        });
    }
}
