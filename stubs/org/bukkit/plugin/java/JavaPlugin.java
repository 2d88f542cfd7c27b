// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer() { return server; }

	public File getDataFolder() { return dataFolder; }

	public Command getCommand(String name) { return server.commands.get(name); }

	/**
	 * Abstract here; Bukkit's is an empty method a plugin may skip.
	 */
	public abstract void onEnable();
}
