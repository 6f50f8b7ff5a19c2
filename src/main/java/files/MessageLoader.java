/*
 * Keeps one shared messages.yml configuration from the plugin's data folder: setup creates the
 * file when absent and loads it, get returns the loaded object and save writes it back, so setup
 * has to run first.
 */
package files;

import QuaveFen.main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessageLoader {

	private static File file;
	private static FileConfiguration messages;

	public static void setup() {
		file = new File(main.getinstance().getDataFolder(), "messages.yml");
		try {file.createNewFile();}
		catch(Exception exception) {exception.printStackTrace();}
		messages = YamlConfiguration.loadConfiguration(file);
		}

	public static FileConfiguration get() {
		return messages;
		}

	public static void save() {
		try {messages.save(file);}
		catch(Exception exception) {exception.printStackTrace();}
		}

}
