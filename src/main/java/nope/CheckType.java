/*
 * Fixed table of checks, each with a display name, a bypass permission derived from that name, and
 * a string array whose meaning depends on the entry and is read by position.
 */
package nope;

// Every check: its name in alerts and config.yml, its bypass permission, and its config paths and message parts.
public enum CheckType {
	ANGLE("Angle", "angle.values.kick-count", "angle.values.high", "angle.values.medium", "angle.values.low"),
	SPAM("Spam", "spam.values.chat-cooldown", "spam.values.command-cooldown"),
	/**
	 * Here the third string is a regular expression that matches any character outside 7-bit
	 * ASCII, not a config path.
	 */
	ASCII("Ascii", "ascii.values.ignored", "[^\\x00-\\x7F]"),
	BAD_PACKETS("BadPackets", "badpackets.values.time", "badpackets.values.max-packets", "sent ", " packets in ", " seconds"),
	BOT_ATTACK("BotAttack", " login packets in the last second", "botattack.values.interval", "botattack.values.max-joins",
			"§cToo many players are joining, please try again later.", "§cA bot attack was detected, logins are blocked."),
	/**
	 * An entry with no extra strings gets an empty thresholds array from the varargs, never null.
	 */
	DAMAGE_INDICATOR("DamageIndicator"),
	FAST_BOW("FastBow", "fastbow.values.delay", "fastbow.values.kick-level", "shots too fast", "shot too fast"),
	HEAD_ROLL("HeadRoll"),
	IMPOSSIBLE_INTERACT("ImpossibleInteract", "clicked a liquid"),
	KILL_AURA("KillAura", "killaura.values.hit-time", "killaura.values.max-hits"),
	MORE_INVENTORY("MoreInventory", "moved with an open inventory"),
	SPEED("Speed");

	public final String name;
	public final String permission;
	public final String[] thresholds;

	CheckType(String name, String... thresholds) {
		this.name = name;
		// Built from the lowercased name, so BAD_PACKETS gives a node ending in badpackets.
		this.permission = "phoenix.bypass." + name.toLowerCase();
		this.thresholds = thresholds;
	}

	public final boolean isEnabled() {
		// Read from the config on each call under the lowercased name, e.g. fastbow.enabled for
		// FAST_BOW.
		return Main.getPlugin().getConfig().getBoolean(name.toLowerCase() + ".enabled");
	}
}
