/*
 * Handles the dm command for senders with deathmarker.admin. An enable or disable argument sets
 * the plugin's Enabled flag, writes it into the shared config and saves the config to disk.
 */
package com.lanlelin.DeathMarker;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class dmCommandExecutor implements CommandExecutor {

	private Main plugin;
	
	public dmCommandExecutor(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Returns true even on denial, so Bukkit does not add its usage message.
		if (!sender.hasPermission("deathmarker.admin")) {
			sender.sendMessage(ChatColor.WHITE + "You do not have any of the required permission(s)");
			sender.sendMessage(ChatColor.WHITE + " - " + ChatColor.GREEN + "deathmarker.admin");
			return true;
		}

		if (args.length == 1 && args[0].equalsIgnoreCase("enable")) {
			plugin.Enabled = true;
			sender.sendMessage(ChatColor.GREEN + "[DeathMarker] " + ChatColor.WHITE + "DeathMarker has been enabled.");
			plugin.conf.set("Enabled", plugin.Enabled);
			plugin.saveSettings();
			return true;
		} else if (args.length == 1 && args[0].equalsIgnoreCase("disable")) {
			plugin.Enabled = false;
			sender.sendMessage(ChatColor.GREEN + "[DeathMarker] " + ChatColor.WHITE + "DeathMarker has been disabled.");
			plugin.conf.set("Enabled", plugin.Enabled);
			plugin.saveSettings();
			return true;
		}
		// Any other argument count or word returns false, which makes Bukkit show the command's
		// usage text.
		return false;
	}
}
