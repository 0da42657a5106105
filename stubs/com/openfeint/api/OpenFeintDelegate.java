/*
 * Stand-in for the OpenFeint service (sign-in, dashboard, leaderboards, achievements), which is
 * not rebuilt here: only the members that the game calls, kept in memory for the process.
 */
package com.openfeint.api;

import com.openfeint.api.resource.CurrentUser;
import com.openfeint.api.resource.User;

public interface OpenFeintDelegate {
	void userLoggedIn(CurrentUser user);

	void userLoggedOut(User user);
}
