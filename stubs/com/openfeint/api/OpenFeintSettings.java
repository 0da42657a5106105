/*
 * Stand-in for the OpenFeint service (sign-in, dashboard, leaderboards, achievements), which is
 * not rebuilt here: only the members that the game calls, kept in memory for the process.
 */
package com.openfeint.api;

import java.util.Map;

public class OpenFeintSettings {
	public final String name;

	public OpenFeintSettings(String name, String key, String secret, String id, Map<String, Object> options) {
		this.name = name;
	}
}
