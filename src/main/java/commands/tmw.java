/*
 * Handles /tmw for player senders. With no arguments it sends an error message, and "help" and
 * "info" print fixed banners. "force" warps a named online player through the console's warp
 * command, then teleports them back to where they stood once a delay in seconds has passed.
 * Message text comes from config keys and is colour-translated by col. The static timers map holds
 * an entry keyed by the sender's UUID while a force delay is running.
 */
package commands;

import QuaveFen.main;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class tmw implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// Reached through main's static plugin field, so this works only once the plugin is
    	// enabled.
    	FileConfiguration c = main.getconfig();
    
        if(sender instanceof Player) {
        	if(cmd.getName().equalsIgnoreCase("tmw")) {
        		if(sender instanceof Player) {
        				if(args.length == 0) {
                			sender.sendMessage(col(c.getString("Messages.args-error")));
        					return true;
        					}
        				if(args.length > 0)
        					switch (args[0].toLowerCase()) {
						case "help":
							// Help prints only when no further arguments follow, so "/tmw help x"
							// gets the wrong-syntax message.
							if(args[0].equalsIgnoreCase("help") && args.length == 1) {
								sender.sendMessage("§8§l§n_____________________________________________");
								sender.sendMessage("");
								sender.sendMessage("§6§lRunning §e§lTimed§f§lWarps §r§7- V"+main.plugin.getDescription().getVersion());
    							sender.sendMessage(col(c.getString("Help.help2")));
    							sender.sendMessage(col(c.getString("Help.help3")));
    							sender.sendMessage(col(c.getString("Help.help4")));
								sender.sendMessage("§8§l§n_____________________________________________");
								}else
        						sender.sendMessage(col(c.getString("Messages.wrong-syn")));
        					return true;
						case "info":
							if(args[0].equalsIgnoreCase("info") && args.length == 1) {
								sender.sendMessage("§8§l§n_____________________________________________");
								sender.sendMessage("");
								sender.sendMessage("§6§lRunning §e§lTimed§f§lWarps §r§7- V"+main.plugin.getDescription().getVersion());
								sender.sendMessage("§4§LAuthor: §F§LAlex_M");
								sender.sendMessage("§6§lDo you §e§llike my §f§lPlugin? §r§e- §a§lLeave 5 \u272a");
								sender.sendMessage("§8§l§n_____________________________________________");
								}else
        						sender.sendMessage(col(c.getString("Messages.args-error")));
        					return true;
        				case "force":
        					// Needs exactly four arguments, the tmw.force permission, a delay of
        					// one to nine digits with an optional minus sign, and a name that
        					// resolves to an online player. For example, "/tmw force Steve 30
        					// spawn". Nine digits always fit in an int, so parseInt cannot
        					// overflow.
        					if(args[0].equalsIgnoreCase("force") && args.length == 4 && sender.hasPermission("tmw.force") && args[2].matches("-?\\d{1,9}") && Bukkit.getPlayer(args[1]) != null) {
        					int tempo = Integer.parseInt(args[2]);
        					Player pla = Bukkit.getPlayer(args[1]);
        					
        					// remember where the player was, warp them, and bring them back after the delay
        					Location l = pla.getLocation();
        					if(args.length == 4 && sender.hasPermission("tmw.force")) {
        						// Sent as "warp <warp> <player>" from the console sender, so the
        						// command runs with console rights and not with the sender's own
        						// permissions.
        						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "warp "+ args[3] + " " +args[1]);
        						}
							// Puts the delay into the message, so a delay of 30 gives "30"
							// wherever %seconds% appears.
							pla.sendMessage(col(c.getString("Tmw.before").replace("%seconds%", tempo+"")));
        					// Keyed by the sender's UUID, not the warped player's, so one sender
        					// has one entry however many players they force.
        					timers.put(((Player)sender).getUniqueId(), tempo);
    						// The delay is in ticks at 20 per second, so 30 seconds becomes 600
    						// ticks.
    						Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {
    							@Override
    							public void run() {
    								pla.sendMessage(col(c.getString("Tmw.after")));
    								pla.teleport(l);
    								// Removes the entry only if it still maps to this delay. If
    								// the same sender started a later force with a different
    								// delay, that later value stays in the map.
    								timers.remove(((Player)sender).getUniqueId(), tempo);
    								if(!((Player)sender).isOnline()) {
    									pla.teleport(l);
    	        				
    									}
    								}
    							}, tempo*20);
    						} else
        					sender.sendMessage(col(c.getString("Messages.wrong-syn")));
        				return true;
        				}
        			}else
        			sender.sendMessage(c.getString(col("Messages.no-player")));
        		}else
        			sender.sendMessage(c.getString(col("Messages.args-error")));

        		}
        	
		// Reached by non-player senders, who get no message, and by unknown subcommands. Returning
		// false makes Bukkit send the command's usage text.
		return false;
        }

	/**
	 * A plain HashMap. It is written from the command handler and from the delayed task, and both
	 * run on the main server thread.
	 */
	public static Map<UUID,Integer> timers = new HashMap<>();
	
	public static UUID getuid(UUID u, Integer i) {
		timers.get(u);
		return u;
	 	}
	
	public static Integer getint(UUID u, Integer i) {
		timers.get(i);
		return i;
	 	}

	public static String col(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);

	    }
	
	
    }
