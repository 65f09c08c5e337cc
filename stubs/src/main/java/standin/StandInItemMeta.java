// Stand-in for a Minecraft server's item meta: name, lore, flags, persistent data, and a head's owner and profile.
package standin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class StandInItemMeta implements SkullMeta, PersistentDataContainer {
	private String displayName;
	private List<String> lore;
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private Map<NamespacedKey, Object> data = new HashMap<>();
	private String owner;
	private Object profile;

	@Override
	public boolean hasDisplayName() {
		return displayName != null;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public boolean hasLore() {
		return lore != null;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	@Override
	public boolean setOwner(String owner) {
		this.owner = owner;
		// Always true in this stub, unlike Bukkit, which returns false for an owner name longer
		// than 16 characters.
		return true;
	}

	@Override
	public PersistentDataContainer getPersistentDataContainer() {
		return this;
	}

	@Override
	public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
		data.put(key, value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
		// The type argument is ignored here, so a value stored under another type comes back
		// unchecked, where Bukkit's container throws IllegalArgumentException.
		return (Z) data.get(key);
	}

	@Override
	public StandInItemMeta clone() {
		StandInItemMeta meta = new StandInItemMeta();
		meta.displayName = displayName;
		meta.setLore(lore);
		meta.flags = EnumSet.copyOf(flags);
		meta.data = new HashMap<>(data);
		meta.owner = owner;
		meta.profile = profile;
		return meta;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof StandInItemMeta)) {
			return false;
		}
		StandInItemMeta meta = (StandInItemMeta) other;
		return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore) && flags.equals(meta.flags)
				&& data.equals(meta.data) && Objects.equals(owner, meta.owner) && Objects.equals(profile, meta.profile);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, flags, data, owner);
	}
}
