/*
 * Listens for players entering a bed, at normal priority, and does nothing with those events.
 */
package events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;

public class PlayerQuitListener implements Listener {

	@EventHandler(priority = EventPriority.NORMAL)
	public void onBedEnter(PlayerBedEnterEvent e) {

	}
}
