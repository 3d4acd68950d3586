/*
 * Static helpers that read and set a view's transition name by calling the View methods directly.
 */
package core.view.compat;

import android.view.View;

/** The view's own transition name. */
public final class ViewTransitions {

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static void setTransitionName(View view, String name) {
        view.setTransitionName(name);
    }
}
