// Stand-in for the game server, also its plugin manager and scheduler.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Command> commands = new HashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private final File worldContainer;
	private long now;

	public Server(File worldContainer) { this.worldContainer = worldContainer; }

	public File getWorldContainer() { return worldContainer; }

	/**
	 * Returns the server itself; Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() { return this; }

	public Server getScheduler() { return this; }

	/**
	 * Registers nothing, unlike Bukkit, so a plugin's event handlers run only when called
	 * directly.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, now + Math.max(delay, 1)); }

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (Runnable task : new ArrayList<>(tasks.keySet()))
				if (tasks.remove(task, now))
					task.run();
		}
	}

	public JavaPlugin enablePlugin() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> cmds = (Map) yml.get("commands");
		for (String name : cmds.keySet())
			commands.put(name, new Command(cmds.get(name).get("usage")));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(worldContainer, "plugins/" + yml.get("name")));
		plugin.onEnable();
		return plugin;
	}
}
