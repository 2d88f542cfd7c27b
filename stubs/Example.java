// Stand-in for the game: a zombie kills Steve, an admin runs /dm disable.
import java.io.File;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

import com.lanlelin.DeathMarker.Main;

/**
 * Scripts one run: a zombie-caused player death, 65 server ticks, then prints the four sign lines,
 * then 1200 ticks, then prints the block type, then an admin disable command.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		new File("target/server/plugins/DeathMarker/config.yml").delete();
		Server server = new Server(new File("target/server"));
		Main plugin = (Main) server.enablePlugin();
		World world = new World();
		world.getBlockAt(0, 64, 0).setType(Material.STONE);
		Player steve = new Player("Steve", new Location(world, 0, 70, 0), "deathmarker.use");
		steve.lastDamageCause = new EntityDamageByEntityEvent((Zombie) () -> EntityType.ZOMBIE);
		plugin.onPlayerDeath(new PlayerDeathEvent(steve));
		server.tick(65);
		for (int i = 0; i < 4; i++)
			System.out.println(world.getBlockAt(0, 65, 0).getState().getLine(i));
		server.tick(1200);
		System.out.println(world.getBlockAt(0, 65, 0).getType());
		server.commands.get("dm").execute(new Player("Admin", null, "deathmarker.admin"), "dm", "disable");
	}
}
