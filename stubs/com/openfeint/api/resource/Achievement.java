/*
 * Stand-in for the OpenFeint service (sign-in, dashboard, leaderboards, achievements), which is
 * not rebuilt here: only the members that the game calls, kept in memory for the process.
 */
package com.openfeint.api.resource;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Achievement {
	/** The achievements unlocked so far. */
	private static final Set<String> unlocked = new HashSet<String>();

	public boolean isUnlocked;
	private final String id;

	public Achievement(String id) {
		this.id = id;
	}

	public interface LoadCB {
		void onSuccess();
	}

	public interface UnlockCB {
		void onSuccess(boolean newUnlock);

		void onFailure(String exceptionMessage);
	}

	public void load(LoadCB cb) {
		synchronized (unlocked) {
			isUnlocked = unlocked.contains(id);
		}
		cb.onSuccess();
	}

	public void unlock(UnlockCB cb) {
		Log.i("OpenFeint", "achievement " + id + " unlocked");
		synchronized (unlocked) {
			unlocked.add(id);
		}
		isUnlocked = true;
		cb.onSuccess(true);
	}
}
