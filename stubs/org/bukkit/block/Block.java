// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	Material type = Material.AIR;
	String[] lines = new String[4];

	public Material getType() { return type; }

	public void setType(Material type) { this.type = type; }

	/**
	 * Returns a Sign for any block type, unlike Bukkit's BlockState.
	 */
	public Sign getState() { return new Sign(this); }
}
