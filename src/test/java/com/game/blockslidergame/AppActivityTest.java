/*
 * Launches AppActivity once and checks that it registers itself as the static instance and that
 * its frame layout, where banners are attached, is the first child of the content view, then
 * pauses it.
 */
package com.game.blockslidergame;

import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchSetsInstanceAndFrameLayout() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();

        assertSame(activity, AppActivity.instance);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.getFrameLayOut(), content.getChildAt(0));
        controller.pause();
    }
}
