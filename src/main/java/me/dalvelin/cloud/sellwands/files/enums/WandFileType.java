/*
 * Names the two configuration files the plugin reads, wands and settings, each with a lowercase
 * name string.
 */
package me.dalvelin.cloud.sellwands.files.enums;

public enum WandFileType {

	WANDS("wands"),
	SETTINGS("settings");

	String name;

	WandFileType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
