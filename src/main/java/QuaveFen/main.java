/*
 * Plugin entry point. onEnable stores this instance in a static field, then loads the config, the
 * messages file, the listeners and the command in that order. Each step has its own try block, so
 * a failure is logged and the later steps still run. The static helpers give other classes the
 * plugin and its config through that field, so they work only after onEnable has set it.
 */
package QuaveFen;

import commands.tmw;

import events.PlayerQuitListener;

import files.MessageLoader;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import update.ConfigUpdaterRemember;

import voucher.VoucherListener;

public class main extends JavaPlugin {

	/**
	 * Null until onEnable runs, so getconfig, getinstance, loadConfig and any listener that reads
	 * config at construction depend on it being set.
	 */
	public static main plugin;
	
	@Override
	public void onEnable() {
		// Must come before the load steps, because loadConfig reads the config through this field
		// and not through this.
		plugin = this;
		
		try {loadConfig();}
		catch(Exception exception) {exception.printStackTrace();Bukkit.getLogger().severe("Config Error...");}
		try {loadMessages();}
		catch(Exception exception) {exception.printStackTrace();Bukkit.getLogger().severe("Messages Error...");}
		try {loadEvents();}
		catch(Exception exception) {exception.printStackTrace();Bukkit.getLogger().severe("Events Error...");}
		try {loadCommand();	}
		catch(Exception exception) {exception.printStackTrace();Bukkit.getLogger().severe("Commands Error...");}
		
		}

	@Override
	public void onDisable() {
		System.out.println("Plugin Disabled Completed");
		}
	
	public void loadEvents() {
		Bukkit.getPluginManager().registerEvents(new PlayerQuitListener(), this);
		Bukkit.getPluginManager().registerEvents(new ConfigUpdaterRemember(), this);
		Bukkit.getPluginManager().registerEvents(new VoucherListener(), this);
		}
	
	public void loadCommand() {
		getCommand("tmw").setExecutor(new tmw());
		}
	
	/**
	 * Translates '&' colour codes into section-sign codes, so "&aHi" becomes green "Hi".
	 */
	public static String colorize(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
		}
	
	public static void loadConfig() {
		plugin.getConfig().options().copyDefaults();
		// Writes the bundled config.yml only when no config file exists yet, so existing settings
		// are kept.
		plugin.saveDefaultConfig();
		System.out.println("Config Loaded");
		}
	
	public static void loadMessages() {
		MessageLoader.setup();
		// Copies missing default keys into the messages config before saving it, so the saved file
		// gains any new keys.
		MessageLoader.get().options().copyDefaults(true);
		MessageLoader.save();
		System.out.println("Messages.yml Loaded");
		}
	public static FileConfiguration getconfig() {
		return plugin.getConfig();
		}
	
	public static main getinstance() {
		return plugin;
		}
	
}
