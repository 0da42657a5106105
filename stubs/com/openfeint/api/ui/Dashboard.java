/*
 * Stand-in for the OpenFeint service (sign-in, dashboard, leaderboards, achievements), which is
 * not rebuilt here: only the members that the game calls, kept in memory for the process.
 */
package com.openfeint.api.ui;

import android.util.Log;

public class Dashboard {
	/** Logs what the service's dashboard would show. */
	public static void open() {
		Log.i("OpenFeint", "dashboard");
	}

	public static void openLeaderboard(String leaderboardId) {
		Log.i("OpenFeint", "dashboard: leaderboard " + leaderboardId);
	}
}
