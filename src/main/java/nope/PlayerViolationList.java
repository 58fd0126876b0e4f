/*
 * Keeps one player's violation totals by hack name. The record method adds each alert's level to
 * the stored sum, and the readers treat a name never recorded as zero.
 */
package nope;

import java.util.HashMap;

import org.bukkit.entity.Player;

// A player's violation levels, one per hack, added up as alerts come in.
public final class PlayerViolationList {
	public Player player;
	private HashMap<String, Float> levels = new HashMap<String, Float>();

	public PlayerViolationList(Player player) {
		this.player = player;
	}

	public final void record(String hackName, float vl) {
		levels.put(hackName, getLevel(hackName) + vl);
	}

	private float getLevel(String hackName) {
		Float level = levels.get(hackName);
		return level == null ? 0f : level;
	}

	public final String formatVl(String hackName) {
		float level = getLevel(hackName);
		// A whole sum prints without a decimal, so 3.0 shows as 3 while 2.5 stays 2.5.
		return level == (int) level ? String.valueOf((int) level) : String.valueOf(level);
	}

	public final int getCount(CheckType type) {
		return (int) getLevel(type.name);
	}
}
