/*
 * Provides shared helpers for the plugin: colour-code translation, number and name formatting,
 * config-driven sounds and messages, and the sugar-cane harvest count. Message methods look up an
 * id in the configuration returned by FileUtils for a WandFileType. They return false when that id
 * is absent. Otherwise they optionally play a sound, then send each configured line after literal
 * placeholder replacement and colour translation. Exceptions in these helpers are printed and
 * turned into false, null or a default value rather than propagated.
 */
package me.dalvelin.cloud.sellwands.utility;

import com.google.common.collect.Lists;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dalvelin.cloud.sellwands.files.FileUtils;
import me.dalvelin.cloud.sellwands.files.enums.WandFileType;
import com.cryptomorin.xseries.XSound;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Utils {
    /**
     * Groups thousands and keeps at most two fraction digits, e.g. 1234567.891 becomes
     * "1,234,567.89" and 5.0 becomes "5".
     */
    private DecimalFormat format = new DecimalFormat("###,###.##");
    private static Utils utils = null;

    /**
     * Turns '&'-prefixed colour codes into Bukkit's section-sign codes.
     */
    public String getColor(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public String getFormat(Integer value) {
        return format.format(value);
    }

    public String getFormat(Double value) {
        return format.format(value);
    }

    /**
     * parseInt throws for null, decimals and values outside int range, so "12" gives true while
     * "1.5" and "3000000000" give false.
     */
    public boolean isInteger(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Underscores become spaces and each word's first letter is uppercased without lowercasing the
     * rest, e.g. "diamond_sword" becomes "Diamond Sword".
     */
    public String getStringFormat(String text) {
        return WordUtils.capitalize(text.replace("_", " "));
    }

    /**
     * A missing path yields Bukkit's default of false; the catch only guards against exceptions
     * thrown by the lookup.
     */
    public boolean getBoolean(FileConfiguration config, String path) {
        try {
            return config.getBoolean(path);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false instead of throwing when XSound cannot parse or play the string.
     */
    public boolean playSound(Player player, String sound) {
        try {
            XSound.playSoundFromString(player, sound);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A missing key returns null from getString, and the bat sound is used only when the lookup
     * throws.
     */
    public String getSound(WandFileType file, String id) {
        try {
            FileConfiguration config = FileUtils.getInstance().getFileByType(file);
            return config.getString("Sounds." + id);
        } catch (Exception e) {
            e.printStackTrace();
            return "ENTITY_BAT_TAKEOFF";
        }
    }

    /**
     * For players, sound settings are read from "<id>.Sound.Enabled" and "<id>.Sound.Value", and
     * the sound plays before any message lines. True is returned whenever the id exists, even if
     * both sound and message are disabled.
     */
    public boolean sendMessage(WandFileType file, Player player, String id, HashMap<String, String> placeholders) {
        try {
            FileConfiguration config = FileUtils.getInstance().getFileByType(file);

            if(!config.contains(id)) return false;
            if(getBoolean(config, id + ".Sound.Enabled")) {
                    playSound(player, config.getString(id + ".Sound.Value"));
                    if(getBoolean(config, id + ".Message.Enabled")) {
                    for(String message : config.getStringList(id + ".Message.Value")) {
                        // Each key is replaced literally wherever it appears, e.g. "%money%"
                        // becomes the formatted total. HashMap order decides the sequence if one
                        // replacement value contains another key.
                        if(placeholders != null) {
                            for (String key : placeholders.keySet()) {
                                message = message.replace(key, placeholders.get(key));
                            }
                        }

                        player.sendMessage(getColor(message));
                    }
                }
            } else {
                if(getBoolean(config, id + ".Message.Enabled")) {
                    for(String message : config.getStringList(id + ".Message.Value")) {
                        if(placeholders != null) {
                            for (String key : placeholders.keySet()) {
                                message = message.replace(key, placeholders.get(key));
                            }
                        }

                        player.sendMessage(getColor(message));
                    }
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Works for any sender, but the sound keys "<id>.Sound-Enabled" and "<id>.Sound" are only read
     * when the sender is a player, so console senders get the text alone.
     */
    public boolean sendMessage(WandFileType file, CommandSender sender, String id, HashMap<String, String> placeholders) {
        try {
            FileConfiguration config = FileUtils.getInstance().getFileByType(file);

            if(!config.contains(id)) return false;
            if(sender instanceof Player) {
                Player pl = (Player) sender;

                if(getBoolean(config, id + ".Sound-Enabled")) {
                    playSound(pl, config.getString(id + ".Sound"));
                }
            }

            if(getBoolean(config, id + ".Message.Enabled")) {
                for(String message : config.getStringList(id + ".Message.Value")) {
                    if(placeholders != null) {
                        for (String key : placeholders.keySet()) {
                            message = message.replace(key, placeholders.get(key));
                        }
                    }

                    sender.sendMessage(getColor(message));
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Sound and message settings are re-read for every online player, so each player hears the
     * sound and receives every line.
     */
    public boolean broadcastMessage(WandFileType file, String id, HashMap<String, String> placeholders) {
        try {
            FileConfiguration config = FileUtils.getInstance().getFileByType(file);

            if(!config.contains(id)) return false;
            for(Player player : Bukkit.getOnlinePlayers()) {
                if(getBoolean(config, id + ".Sound-Enabled")) {
                    playSound(player, config.getString(id + ".Sound"));
                }

                if(getBoolean(config, id + ".Message.Enabled")) {
                    for(String message : config.getStringList(id + ".Message.Value")) {
                        if(placeholders != null) {
                            for (String key : placeholders.keySet()) {
                                message = message.replace(key, placeholders.get(key));
                            }
                        }

                        player.sendMessage(getColor(message));
                    }
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the line list from "<id>.Message" rather than "<id>.Message.Value". It colours the
     * lines without substituting placeholders and returns them instead of sending them. Null
     * signals a missing id or an exception.
     */
    public List<String> getMessage(WandFileType file, CommandSender sender, String id) {
        try {
            FileConfiguration config = FileUtils.getInstance().getFileByType(file);
            List<String> messages = new ArrayList<>();
            if(!config.contains(id)) return null;
            if(sender instanceof Player) {
                Player pl = (Player) sender;

                if(getBoolean(config, id + ".Sound-Enabled")) {
                    playSound(pl, config.getString(id + ".Sound"));
                }
            }

            for(String message : config.getStringList(id + ".Message")) {
                messages.add(getColor(message));
            }

            return messages;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Counts the matching blocks from the clicked block upward to just below y 255 and turns the
     * removed ones to air. The return value is the number of blocks removed.
     */
    public Integer getSugarCaneAmount(Block block) {
        int amount = 0;
        boolean isBase = true;

        // A matching block directly below means the clicked block is not the bottom of the column,
        // so it is removed along with the rest.
        if(block.getLocation().clone().add(0, -1, 0).getBlock().getType().equals(block.getType())) {
            isBase = false;
        }

        List<Block> removeBlocks = new ArrayList<>();

        // Walk upwards through the column of matching blocks, keeping the base block in place
        for(int y = block.getLocation().getBlockY(); y < 255; y++) {
            Location location = block.getLocation().clone();
            location.setY(y);
            Block newBlock = location.getBlock();

            if(newBlock.getType().toString().equals(block.getType().toString())) {
                amount++;
                // Only the clicked block is kept, and only when it is the base, so the column can
                // regrow.
                if(!(y == block.getLocation().getBlockY() && isBase)) {
                    removeBlocks.add(newBlock);
                }
            } else {
                break;
            }
        }

        // Reversing clears the column from the top down, so each block is set to air before the
        // one beneath it.
        removeBlocks = Lists.reverse(removeBlocks);

        for(Block lBlock : removeBlocks) {
            lBlock.setType(Material.AIR);
        }

        // Drops the kept base from the count: a three-high column clicked at its base counts 3,
        // removes 2 and returns 2. The same column clicked at its middle counts 2, removes 2 and
        // returns 2.
        if(isBase) {
            amount = amount - 1;
        }

        return amount;
    }

    /**
     * Lazily creates one shared instance and returns it on every call.
     */
    public static Utils getUtils() {
        if(utils == null) utils = new Utils();

        return utils;
    }
}
