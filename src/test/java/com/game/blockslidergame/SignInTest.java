/*
 * Robolectric tests of sign-in and leaderboards through AppActivity: a score is kept only after
 * sign-in, and showLeaderBoard asks for sign-in with request code 7 until one succeeds, then opens
 * the leaderboard with code 9004. setUp signs out and clears the recorded scores, both static, so
 * no test sees another's state.
 */
package com.game.blockslidergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private AppActivity activity;
    private String board;

    @Before
    public void setUp() {
        GoogleSignIn.signOut();
        LeaderboardsClient.SCORES.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        board = activity.getString(R.string.leaderboard_id);
    }

    /**
     * A sign-in result whose account name sits under the client's account extra.
     */
    private static Intent account(String name) {
        return new Intent().putExtra(GoogleSignInClient.EXTRA_ACCOUNT, name);
    }

    @Test
    public void submitScoreKeepsScoreOnlyAfterSignIn() {
        AppActivity.submitScoreToLeaderBoard(120);
        // Signed out, the submission is dropped.
        assertNull(LeaderboardsClient.SCORES.get(board));

        // Delivers a successful sign-in result directly, with the sign-in request code.
        activity.onActivityResult(7, Activity.RESULT_OK, account("ann"));
        AppActivity.submitScoreToLeaderBoard(120);
        assertEquals(Long.valueOf(120), LeaderboardsClient.SCORES.get(board));
    }

    @Test
    public void showLeaderBoardSignsInThenOpensLeaderboard() {
        ShadowActivity shadow = shadowOf(activity);
        AppActivity.showLeaderBoard();
        IntentForResult signIn = shadow.getNextStartedActivityForResult();
        assertEquals(7, signIn.requestCode);
        // A cancelled sign-in leaves the user signed out, so the next call asks again.
        shadow.receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);

        AppActivity.showLeaderBoard();
        signIn = shadow.getNextStartedActivityForResult();
        assertEquals(7, signIn.requestCode);
        shadow.receiveResult(signIn.intent, Activity.RESULT_OK, account("ann"));

        AppActivity.showLeaderBoard();
        IntentForResult shown = shadow.getNextStartedActivityForResult();
        assertEquals(9004, shown.requestCode);
        // The leaderboard intent names the board from the app's resources.
        assertEquals(board, shown.intent.getStringExtra("leaderboardId"));
    }
}
