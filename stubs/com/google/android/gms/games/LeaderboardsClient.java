// Stand-in for Play Games' LeaderboardsClient: scores stay in this process.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    /** Submitted scores by leaderboard id. */
    public static final Map<String, Long> SCORES = new HashMap<>();

    public void submitScore(String leaderboardId, long score) {
        // Always overwrites; Play Games keeps each player's best score.
        SCORES.put(leaderboardId, score);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return new Task<>(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                .putExtra("leaderboardId", leaderboardId));
    }
}
