/*
 * Places a temporary grave sign where a player with the right permission dies. onEnable loads
 * config.yml, or creates it with defaults, and copies its Enabled and DespawnTime values into
 * fields. It then registers this class as the event listener and the dm command handler. On each
 * death, onPlayerDeath finds the ground below the body and names the killer from the last damage
 * cause. It then schedules two main-thread tasks: one writes the sign and the other later removes
 * it if it is still a sign. The command executor shares the Enabled field and conf and changes
 * them at runtime.
 */
package com.lanlelin.DeathMarker;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	private File confFile; 
	public YamlConfiguration conf;
	boolean Enabled = true;
	/**
	 * Despawn delay in seconds, multiplied by 20 to get server ticks for the removal task, so 60
	 * gives 1200 ticks.
	 */
	int DespawnTime = 60;
	
	public void onDisable() {
		
	}

	public void onEnable() {
		File dFolder = getDataFolder();

		if (!dFolder.exists())
			dFolder.mkdirs();

		// saveSettings writes to this path, so it must be set before any save.
		confFile = new File(dFolder, "config.yml");
		
		getServer().getWorldContainer();

		// When the file exists, keys missing from it read as false and 0.
		if (confFile.exists()) {
			this.conf = YamlConfiguration.loadConfiguration(confFile);
			this.Enabled = this.conf.getBoolean("Enabled");
			this.DespawnTime = this.conf.getInt("DespawnTime");
		} else {
			// With no file, defaults are written so the next start takes the load branch.
			this.conf = new YamlConfiguration();
			
			conf.set("Enabled", true);
			conf.set("DespawnTime", 60);
			
			saveSettings();
		}
		
		this.getServer().getPluginManager().registerEvents(this, this);
		getCommand("dm").setExecutor(new dmCommandExecutor(this));
	}

	/**
	 * Returns true only when the YAML was written; an IOException is printed and reported as
	 * false.
	 */
	public boolean saveSettings() {
		if (!confFile.exists()) { 
			confFile.getParentFile().mkdirs(); 
        }
		try {
			this.conf.save(this.confFile);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * Copies the list elements in order into a new array of the same size; an empty list gives an
	 * empty array.
	 */
	public ItemStack[] toItemStack(List<ItemStack> list){
		ItemStack[] items = new ItemStack[list.size()];
		
		int index = 0;
		for(ItemStack i : list){
			items[index] = i;
			index++;
		}
		
		return items;
	}
	
	// Walks down through air and returns the location just above the first non-air block, or at y 0
	public Location getBlockBelowLoc(Location loc) {
		// subtract and add change this same Location object, so the caller's location is moved
		// too. For example, at y 64 above air at 63 and 62 and stone at 61, the checks go 63, 62,
		// 61, then one is added back and y 62 is returned.
		Location locBelow = loc.subtract(0, 1, 0);
		if (locBelow.getY() >= 0 && locBelow.getBlock().getType() == Material.AIR) {
			return getBlockBelowLoc(locBelow);
		}
		return locBelow.add(0, 1, 0);
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		final Player player = event.getEntity();
		String killer = "Unknown";
		// Computed before the permission and Enabled check, so the ground search runs for every
		// death.
		final Location loc = getBlockBelowLoc(player.getLocation());
		if (player.hasPermission("deathmarker.use") && Enabled) {
			if (player instanceof Player) {
				if (player != null){
					if (player.isOnline()) {
						if (player.getLastDamageCause() instanceof EntityDamageByEntityEvent) {
							// A damager not listed below, such as a projectile, leaves its own
							// type instead of "Unknown".
							EntityDamageByEntityEvent cause = (EntityDamageByEntityEvent)player.getLastDamageCause();
							killer = cause.getDamager().getType().toString();
							if (cause.getDamager() instanceof Player) {
								// getKiller gives the killing player, whose display name fills the
								// sign's last line.
								killer = event.getEntity().getKiller().getDisplayName();
							} else if (cause.getDamager() instanceof Wolf) {
								killer = "Wolf";
							} else if (cause.getDamager() instanceof Zombie){
								killer = "Zombie";
							} else if (cause.getDamager() instanceof Creeper){
								killer = "Creeper";
							} else if (cause.getDamager() instanceof Blaze){
								killer = "Blaze";
							} else if (cause.getDamager() instanceof Skeleton){
								killer = "Skeleton";
							} else if (cause.getDamager() instanceof Spider){
								killer = "Spider";
							} else if (cause.getDamager() instanceof Giant){
								killer = "Giant";
							} else if (cause.getDamager() instanceof Slime){
								killer = "Slime";
							} else if (cause.getDamager() instanceof Ghast){
								killer = "Ghast";
							} else if (cause.getDamager() instanceof PigZombie){
								killer = "PigZombie";
							} else if (cause.getDamager() instanceof Enderman){
								killer = "Enderman";
							} else if (cause.getDamager() instanceof CaveSpider){
								killer = "CaveSpider";
							} else if (cause.getDamager() instanceof Silverfish){
								killer = "Silverfish";
							} else if (cause.getDamager() instanceof MagmaCube){
								killer = "MagmaCube";
							} else if (cause.getDamager() instanceof EnderDragon){
								killer = "EnderDragon";
							} else if (cause.getDamager() instanceof Wither){
								killer = "Wither";
							} else if (cause.getDamager() instanceof Witch){
								killer = "Witch";
							} else if (cause.getDamager() instanceof Snowman){
								killer = "Snowman";
							} else if (cause.getDamager() instanceof IronGolem){
								killer = "IronGolem";
							}
						}
						
						final String fKiller = killer;
						// Runs on the main thread 65 ticks after the death and turns whatever
						// block is at loc into a sign post; player and fKiller are captured as
						// final values.
						getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
							@Override
							public void run() {
								loc.getBlock().setType(Material.SIGN_POST);
								Sign playerSign = (Sign) loc.getBlock().getState();
								playerSign.setLine(0, "[R.I.P]");
								playerSign.setLine(1, player.getDisplayName());
								playerSign.setLine(2, "Killed by:");
								playerSign.setLine(3, fKiller);
								playerSign.update();
							}
						}, 65);

						// The removal delay counts from the death, not from when the sign appears
						// 65 ticks later.
						this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
							
							@Override
							public void run() {
								// Clears the block only while it is still a sign post, so a
								// different block placed there in the meantime is left alone.
								if (loc.getBlock().getType() == Material.SIGN_POST) {
									loc.getBlock().setType(Material.AIR);
								}
							}
						}, DespawnTime*20);
					}
				}
			}
		}
	}
}
