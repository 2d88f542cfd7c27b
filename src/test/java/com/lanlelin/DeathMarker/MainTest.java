/*
 * Tests the DeathMarker plugin on the Bukkit stubs, each test with a fresh server rooted in a
 * temporary folder. The die helper kills a player in mid-air above a stone block, passes the death
 * straight to the plugin, runs the scheduler and reads the sign one block above the stone. Config
 * checks start a second Server on the same folder.
 */
package com.lanlelin.DeathMarker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Server server;
	private Main plugin;
	private final World world = new World();
	/**
	 * The marker is expected here, one block above the stone that enable places at y 64.
	 */
	private final Block sign = world.getBlockAt(0, 65, 0);
	private final Zombie zombie = () -> EntityType.ZOMBIE;

	@Before
	public void enable() throws Exception {
		server = new Server(tmp.getRoot());
		plugin = (Main) server.enablePlugin();
		world.getBlockAt(0, 64, 0).setType(Material.STONE);
	}

	private String die(Entity damager, String... permissions) {
		sign.setType(Material.AIR);
		Player player = new Player("Steve", new Location(world, 0.5, 70, 0.5), permissions);
		// A null damager leaves no damage cause, which signNamesKiller expects to read as Unknown.
		player.lastDamageCause = damager == null ? null : new EntityDamageByEntityEvent(damager);
		// Called directly, because the stub server's registerEvents delivers no events.
		plugin.onPlayerDeath(new PlayerDeathEvent(player));
		server.tick(65);
		return sign.getType() == Material.AIR ? null : sign.getState().getLine(3);
	}

	@Test
	public void firstStartWritesDefaultsAndLaterStartReadsFile() throws Exception {
		File conf = new File(tmp.getRoot(), "plugins/DeathMarker/config.yml");
		assertEquals("Enabled: true\nDespawnTime: 60\n", new String(Files.readAllBytes(conf.toPath())));
		Files.write(conf.toPath(), "DespawnTime: 5\n".getBytes());
		plugin = (Main) new Server(tmp.getRoot()).enablePlugin();
		// The rewritten file has no Enabled key, and a missing key reads as false.
		assertEquals(false, plugin.Enabled);
		assertEquals(5, plugin.DespawnTime);
	}

	@Test
	public void midAirDeathLeavesSignOnGroundUntilDespawnTime() {
		die(zombie, "deathmarker.use");
		String[] lines = { "[R.I.P]", "Steve", "Killed by:", "Zombie" };
		for (int i = 0; i < 4; i++)
			assertEquals(lines[i], sign.getState().getLine(i));
		// The 65 ticks in die plus 1134 make 1199, and the sign still stands; the next tick makes
		// 1200, which is DespawnTime 60 at 20 ticks a second.
		server.tick(1134);
		assertEquals(Material.SIGN_POST, sign.getType());
		server.tick(1);
		assertEquals(Material.AIR, sign.getType());
		world.getBlockAt(0, 64, 0).setType(Material.AIR);
		// No ground and no use permission; nothing is asserted, so this death only has to run
		// without throwing.
		die(zombie);
	}

	@Test
	public void signNamesKiller() {
		assertEquals("Alex", die(new Player("Alex", null), "deathmarker.use"));
		assertEquals("ARROW", die(() -> EntityType.ARROW, "deathmarker.use"));
		assertEquals("Unknown", die(null, "deathmarker.use"));
	}

	@Test
	public void dmNeedsAdminAndSwitchesMarkersOff() throws Exception {
		server.commands.get("dm").execute(new Player("Guest", null), "dm", "disable");
		assertEquals(true, plugin.Enabled);
		assertEquals(null, die(zombie));
		// Upper-case DISABLE still works, and the new Server shows the change was saved to
		// config.yml.
		server.commands.get("dm").execute(new Player("Admin", null, "deathmarker.admin"), "dm", "DISABLE");
		assertEquals(false, ((Main) new Server(tmp.getRoot()).enablePlugin()).Enabled);
		assertEquals(null, die(zombie, "deathmarker.use"));
	}

	@Test
	public void toItemStackKeepsOrder() {
		ItemStack a = new ItemStack(), b = new ItemStack();
		assertArrayEquals(new ItemStack[] { a, b }, plugin.toItemStack(Arrays.asList(a, b)));
	}
}
