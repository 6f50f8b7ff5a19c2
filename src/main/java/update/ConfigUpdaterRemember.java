/*
 * When a player with tmw.admin or operator status joins, reads "version" from the config. If it is
 * not "1.1", it starts a repeating reminder for that player: the first message comes after 20
 * ticks and then every 200 ticks. The reminder stops once the player goes offline. Each qualifying
 * join starts a new task.
 */
package update;

import QuaveFen.main;

import files.MessageLoader;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ConfigUpdaterRemember implements Listener{
/**
 * Read once, when main's loadEvents creates the listener, and that runs after loadConfig and
 * loadMessages.
 */
FileConfiguration c = main.getconfig();
FileConfiguration s = MessageLoader.get();

	@EventHandler()
	public void onPlayerJoin(PlayerJoinEvent e) {
		if (e.getPlayer().hasPermission("tmw.admin") || e.getPlayer().isOp()) {

			String cf = c.getString("version");


			// outdated config: remind the admin every 10 seconds
			if(!cf.equals("1.1") && cf != "1.1") {
				// A one-element array lets the Runnable read the task id, which is only known
				// after scheduling, because a lambda or inner class can capture only effectively
				// final locals.
				int[] task = new int[1];
				task[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(main.plugin, new Runnable() {
	    			@Override
	    			public void run() {
	    				// Cancelling here is the only thing that stops the task, so it ends once
	    				// the player leaves.
	    				if(!e.getPlayer().isOnline()) {Bukkit.getScheduler().cancelTask(task[0]); return;}
    					e.getPlayer().sendMessage("§c[TMW] > Found Error in config...");
    					e.getPlayer().sendMessage("§c[TMW] > Follow This Steps:");
    					e.getPlayer().sendMessage("§c[TMW] > If the error is in the confing you need to uptade plugin at the lastes Version ");
    					e.getPlayer().sendMessage("§c[TMW] > and create a backup of the config, and let the plugin generate the new config  ");
    					e.getPlayer().sendMessage("§c[TMW] > then check the settings that have changed from the previous version");
    					e.getPlayer().sendMessage("§c[TMW] > and copy the old settings as you had set them before");
    					e.getPlayer().sendMessage("§c[TMW] > Message will be resent in 10 seconds");
				}
				}, 20, 200);
				}
			}

		}
}
