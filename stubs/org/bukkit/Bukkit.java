// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Server getPluginManager() {
		return server;
	}

	public static Server getScheduler() {
		return server;
	}

	/**
	 * Exact name only; Bukkit also matches online players by name prefix.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static Logger getLogger() {
		return Logger.getGlobal();
	}
}
