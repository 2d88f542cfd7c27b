// Stand-in for Bukkit's Sign.
package org.bukkit.block;

public class Sign {
	private final Block block;
	private final String[] lines;

	Sign(Block block) {
		this.block = block;
		this.lines = block.lines.clone();
	}

	public String getLine(int index) { return lines[index]; }

	public void setLine(int index, String line) { lines[index] = line; }

	/**
	 * Always writes back here; Bukkit's update returns false if the block type changed.
	 */
	public void update() { block.lines = lines.clone(); }
}
