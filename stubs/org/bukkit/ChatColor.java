// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only two colours here; Bukkit's ChatColor has many more.
	 */
	WHITE("\u00a7f"), GREEN("\u00a7a");

	private final String code;

	ChatColor(String code) { this.code = code; }

	@Override
	public String toString() { return code; }
}
