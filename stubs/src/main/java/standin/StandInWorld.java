// Stand-in for a Minecraft server's world: blocks by position, air unless set, each with a chest's inventory.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;

public class StandInWorld implements World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), position -> new StandInBlock(x, y, z));
	}

	private class StandInBlock implements Block {
		private final int x;
		private final int y;
		private final int z;
		private final StandInInventory inventory = new StandInInventory(27);
		private Material type = Material.AIR;

		StandInBlock(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public Material getType() {
			return type;
		}

		@Override
		public void setType(Material type) {
			this.type = type;
		}

		@Override
		public Location getLocation() {
			return new Location(StandInWorld.this, x, y, z);
		}

		@Override
		public BlockState getState() {
			// Only a chest or trapped chest gets a state with anything in it here; in Bukkit a
			// furnace, hopper or other container has its own state type, while here it gets a bare
			// BlockState.
			if (type == Material.CHEST || type == Material.TRAPPED_CHEST) {
				Chest chest = () -> inventory;
				return chest;
			}
			return new BlockState() {
			};
		}
	}
}
