// Stand-in for the Bukkit API and a server.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Map<String, Player> players = new HashMap<>();
	private final Map<String, Location> warps = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private JavaPlugin plugin;
	private long tick;
	private int ids;

	private record Task(int id, Runnable task, long due, long period) {
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.description = description;
		plugin.dataFolder = new File(args.length > 0 ? args[0] : "plugins", (String) description.get("name"));
		plugin.onEnable();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;) {
			String[] words = line.split(" ");
			switch (words[0]) {
			case "join" -> server.join(words[1], words.length > 2);
			case "as" -> server.dispatchCommand(server.players.get(words[1]), line.split(" ", 3)[2]);
			case "setwarp" -> server.warps.put(words[1], new Location(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])));
			case "wait" -> server.run(Long.parseLong(words[1]));
			default -> server.dispatchCommand(server.getConsoleSender(), line);
			}
		}
		plugin.onDisable();
	}

	private void join(String name, boolean op) throws Exception {
		Player player = new Player(name, op);
		players.put(name, player);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerJoinEvent.class) {
					method.invoke(listener, new PlayerJoinEvent(player));
				}
			}
		}
	}

	public CommandSender getConsoleSender() {
		return new CommandSender("CONSOLE", true);
	}

	/**
	 * Bukkit throws a CommandException when an executor fails; here the failure is sent to the
	 * sender as Error text instead.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		try {
			if (words[0].equals("warp")) {
				players.get(args[1]).teleport(warps.get(args[0]));
			} else {
				Command command = plugin.getCommand(words[0]);
				command.getExecutor().onCommand(sender, command, words[0], args);
			}
		} catch (Exception exception) {
			sender.sendMessage("Error: " + exception);
		}
	}

	/**
	 * The plugin is ignored, and only PlayerJoinEvent handlers ever run, on join.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Returns nothing, while Bukkit returns the task id.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(++ids, task, tick + delay, period));
		return ids;
	}

	public void cancelTask(int id) {
		tasks.removeIf(task -> task.id() == id);
	}

	/**
	 * Ticks advance only on a wait line, not on their own as on a server.
	 */
	private void run(long ticks) {
		while (ticks-- > 0) {
			tick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.due() <= tick) {
					tasks.remove(task);
					if (task.period() > 0) {
						tasks.add(new Task(task.id(), task.task(), tick + task.period(), task.period()));
					}
					task.task().run();
				}
			}
		}
	}
}
