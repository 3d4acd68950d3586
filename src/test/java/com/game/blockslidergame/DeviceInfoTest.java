/*
 * Robolectric tests of AppActivity's static device, text and share helpers on a launched activity.
 * The IDs and version come through, and text follows the default locale, with English as fallback
 * and "" for unknown keys. share starts a chooser with the score put into the share text.
 */
package com.game.blockslidergame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void deviceIdVersionAndAdvertisingId() throws Exception {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals("a1b2c3", AppActivity.getDeviceID());
        assertEquals("2.1.6", AppActivity.getAppVersionName());
        // Compared with the same lookup rather than a fixed value.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), AppActivity.getIdfa());
    }

    @Test
    public void textFollowsLocaleWithEnglishFallback() {
        Locale.setDefault(Locale.CHINESE);
        assertEquals("我得了$$$$分，你能超过我吗？", AppActivity.getText("shareText"));
        // A locale with no text of its own, French here, falls back to the English text.
        Locale.setDefault(Locale.FRENCH);
        assertEquals("I scored $$$$ points. Can you beat me?", AppActivity.getText("shareText"));
        assertEquals("", AppActivity.getText("noSuchKey"));
    }

    @Test
    public void shareSendsTextWithScore() {
        // The default locale is JVM-wide and another test may have changed it, so it is set first.
        Locale.setDefault(Locale.ENGLISH);
        AppActivity.share(42);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("I scored 42 points. Can you beat me?", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
