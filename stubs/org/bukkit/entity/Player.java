// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final UUID uniqueId = UUID.randomUUID();
	private Location location = new Location(0, 64, 0);

	public Player(String name, boolean op) {
		super(name, op);
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Unlike Bukkit, teleporting also prints a message to the player.
	 */
	public void teleport(Location location) {
		sendMessage("teleported to " + location);
		this.location = location;
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(name) == this;
	}
}
