/*
 * Records one detection of a check against a player, storing the check, its name, a chance, a
 * value string, a violation level and a kick type for later reading through getters.
 */
package nope;

public final class Violation {

	public String player;
	public String hackName;
	CheckType hack;
	int chance;
	String value;
	int kickType;
	float vl;

	public Violation(CheckType hack, String player, int chance, String value,
			float vl, int kickType) {
		this.hack = hack;
		// The name is copied once here, so a null hack throws NullPointerException during
		// construction.
		this.hackName = hack.name;
		this.player = player;
		this.chance = chance;
		this.value = value;
		this.vl = vl;
		this.kickType = kickType;
	}

	public final CheckType getHack() {
		return this.hack;
	}

	public final String getHackName() {
		return hackName;
	}

	public final String getPlayer() {
		return player;
	}

	public final int getChance() {
		return chance;
	}

	public final String getValue() {
		return this.value;
	}

	public final float getVl() {
		return this.vl;
	}

	public final int getKickType() {
		return kickType;
	}
}
