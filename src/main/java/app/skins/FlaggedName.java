/*
 * Immutable pair of a flag and a name; the two constructors set the same fields and differ only in
 * argument order.
 */
package app.skins;

public final class FlaggedName {
	public final boolean enabled;
	public final String name;

	public FlaggedName(boolean enabled, String name) {
		this.enabled = enabled;
		this.name = name;
	}

	public FlaggedName(String name, boolean enabled) {
		this.name = name;
		this.enabled = enabled;
	}
}
