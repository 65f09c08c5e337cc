// Stand-in for the Bukkit API: the materials that this project's code, files, tests and README use.
package org.bukkit;

public enum Material {
	AIR, STONE, SUGAR_CANE, COBBLESTONE, DIRT, DIAMOND, GOLD_INGOT, IRON_INGOT, EMERALD, STICK, BLAZE_ROD, CHEST, TRAPPED_CHEST, PLAYER_HEAD, BARRIER;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
