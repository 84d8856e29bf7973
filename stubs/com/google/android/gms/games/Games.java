// Stand-in for Google Play Games (com.google.android.gms.games.Games): calls are recorded, screens close at once.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.UnavailableActivity;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Games {

    /** Every achievement and score call, in order. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static final AchievementsApi Achievements = new AchievementsApi();
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

    private Games() {
    }

    public static final class AchievementsApi {
        /**
         * The client is ignored, so this runs while it is disconnected; Google's version throws
         * IllegalStateException when the client is not connected.
         */
        public void unlock(GoogleApiClient client, String achievementId) {
            record("unlock " + achievementId);
        }

        public void increment(GoogleApiClient client, String achievementId, int numSteps) {
            record("increment " + achievementId + " by " + numSteps);
        }

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(client.getContext(), UnavailableActivity.class);
        }
    }

    public static final class LeaderboardsApi {
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            record("submitScore " + leaderboardId + " " + score);
        }

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(client.getContext(), UnavailableActivity.class);
        }
    }

    private static void record(String entry) {
        calls.add(entry);
        Log.i("Games", entry);
    }
}
