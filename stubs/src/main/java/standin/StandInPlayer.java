// Stand-in for a Minecraft server's player: prints what they are sent and hear, holds slot 0 in hand.
package standin;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer implements Player {
	private final String name;
	private final UUID uniqueId = UUID.randomUUID();
	private final Set<String> permissions;
	private final Location location;
	private final PrintStream out;
	private final Inventory inventory = new StandInInventory(36);

	public StandInPlayer(String name, Location location, PrintStream out, String... permissions) {
		this.name = name;
		this.location = location;
		this.out = out;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uniqueId;
	}

	/**
	 * Only the permissions named at construction pass, with operator status and permission
	 * defaults playing no part, unlike Bukkit.
	 */
	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public boolean isOnline() {
		return true;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * The hand is always slot 0 here, whereas Bukkit gives the player's selected hotbar slot.
	 */
	@Override
	public ItemStack getItemInHand() {
		return inventory.getItem(0);
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + StandInServer.stripColor(message));
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out.println("[" + name + "] hears " + sound);
	}
}
