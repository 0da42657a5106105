/*
 * Stand-in for the OpenFeint service (sign-in, dashboard, leaderboards, achievements), which is
 * not rebuilt here: only the members that the game calls, kept in memory for the process.
 */
package com.openfeint.api.resource;

public class Leaderboard {
	final String id;

	public Leaderboard(String id) {
		this.id = id;
	}
}
