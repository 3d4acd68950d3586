package core.view.compat;

import android.view.ViewGroup;

/** The group's own transition-group flag. */
public final class ViewGroupTransitions {

    public static boolean isTransitionGroup(ViewGroup group) {
        // Calls the framework method, which is available from API 21.
        return group.isTransitionGroup();
    }
}
