// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Player implements Entity, CommandSender {
	public EntityDamageByEntityEvent lastDamageCause;
	private final String name;
	private final Location location;
	private final String[] permissions;

	public Player(String name, Location location, String... permissions) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	public EntityType getType() { return EntityType.PLAYER; }

	public String getDisplayName() { return name; }

	public Location getLocation() { return location; }

	/**
	 * Fixed true here; Bukkit reports whether the player is connected.
	 */
	public boolean isOnline() { return true; }

	public boolean hasPermission(String permission) { return Arrays.asList(permissions).contains(permission); }

	public void sendMessage(String message) { System.out.println(name + ": " + message); }

	public EntityDamageByEntityEvent getLastDamageCause() { return lastDamageCause; }

	/**
	 * Only a damager that is itself a Player counts here.
	 */
	public Player getKiller() {
		return lastDamageCause != null && lastDamageCause.getDamager() instanceof Player ? (Player) lastDamageCause.getDamager() : null;
	}
}
