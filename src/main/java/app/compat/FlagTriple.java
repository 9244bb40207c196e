/*
 * Immutable value holding three boolean flags, compared and hashed field by field so that equal
 * flag sets match as keys in hash-based collections.
 */
package app.compat;

public final class FlagTriple {

	public final boolean active;
	public final boolean pinned;
	public final boolean enabled;

	/**
	 * Arguments come in the order enabled, active, pinned, which differs from the field
	 * declaration order, so callers must follow this signature.
	 */
	public FlagTriple(final boolean enabled, final boolean active, final boolean pinned) {
		this.enabled = enabled;
		this.active = active;
		this.pinned = pinned;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FlagTriple)) {
			return false;
		}
		final FlagTriple flagTriple = (FlagTriple)other;
		return this.enabled == flagTriple.enabled && this.active == flagTriple.active && this.pinned == flagTriple.pinned;
	}

	@Override
	public final int hashCode() {
		// Combines the 1231/1237 boolean hashes with multiplier 31; with all three true: 31 * (31
		// * 1231 + 1231) + 1231 = 1222383.
		return 31 * (31 * (this.enabled ? 1231 : 1237) + (this.active ? 1231 : 1237)) + (this.pinned ? 1231 : 1237);
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("E(1=");
		sb.append(this.enabled);
		sb.append(", 2=");
		sb.append(this.active);
		sb.append(")");
		return sb.toString();
	}
}
