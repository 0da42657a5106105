/*
 * Stand-in for the OpenFeint service (sign-in, dashboard, leaderboards, achievements), which is
 * not rebuilt here: only the members that the game calls, kept in memory for the process.
 */
package com.openfeint.api.resource;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Score {
	/** Each leaderboard's best score. */
	private static final Map<String, Long> best = new HashMap<String, Long>();

	public byte[] blob;
	private final long score;

	public Score(long score, String displayText) {
		this.score = score;
	}

	public interface SubmitToCB {
		void onSuccess(boolean newHighScore);

		void onFailure(String exceptionMessage);

		void onBlobUploadSuccess();

		void onBlobUploadFailure(String exceptionMessage);
	}

	/** Answers onSuccess with whether the score beats the board's best. */
	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		Log.i("OpenFeint", "score " + score + " submitted to leaderboard " + leaderboard.id);
		boolean newHighScore;
		synchronized (best) {
			Long old = best.get(leaderboard.id);
			newHighScore = old == null || score > old;
			if (newHighScore) {
				best.put(leaderboard.id, score);
			}
		}
		cb.onSuccess(newHighScore);
	}
}
