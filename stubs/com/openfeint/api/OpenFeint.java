/*
 * Stand-in for the OpenFeint service (sign-in, dashboard, leaderboards, achievements), which is
 * not rebuilt here: only the members that the game calls, kept in memory for the process.
 */
package com.openfeint.api;

import android.content.Context;
import android.util.Log;

import com.openfeint.api.resource.CurrentUser;

public class OpenFeint {
	/**
	 * Signs one local player in at once through the delegate, as the service does after its own
	 * sign-in.
	 */
	public static void initialize(Context ctx, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		Log.i("OpenFeint", "initialize " + settings.name + ": local player signed in");
		delegate.userLoggedIn(new CurrentUser());
	}
}
