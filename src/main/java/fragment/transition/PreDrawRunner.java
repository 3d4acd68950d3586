/*
 * Registers a pre-draw listener that removes itself before running the work, so the work runs once
 * at the view's next pre-draw and the draw still goes ahead.
 */
package fragment.transition;

import android.view.View;
import android.view.ViewTreeObserver;

/** Runs work once, at a view's next pre-draw. */
final class PreDrawRunner {

    static void runOnPreDraw(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                runnable.run();
                return true;
            }
        });
    }
}
