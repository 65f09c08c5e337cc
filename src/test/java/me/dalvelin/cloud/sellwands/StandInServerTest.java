package me.dalvelin.cloud.sellwands;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Starts the plug-in on a stand-in server in a fresh folder and types lines at its console, as a person would. */
abstract class StandInServerTest {

	@TempDir
	File folder;

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	private StandInServer server;

	String start(String... plugins) throws ReflectiveOperationException {
		// Autoflush, so printed lines reach output before it is read.
		server = new StandInServer(folder, new PrintStream(output, true), plugins);
		return output.toString();
	}

	String run(String... lines) {
		// Reset first so each run returns only what its own lines printed.
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output.toString();
	}

	File dataFile(String name) {
		return new File(folder, "plugins/CloudSellWands/" + name);
	}

	/** Adds a wand, in YAML's flow style, to the data folder's wands.yml. */
	void addWand(String name, String wand) throws IOException {
		// The two-space indent nests the entry one level down; the plug-in sees it only after a
		// reload.
		Files.write(dataFile("wands.yml").toPath(), ("  " + name + ": " + wand + "\n").getBytes(), StandardOpenOption.APPEND);
	}

	Player player(String name) {
		return Bukkit.getPlayer(name);
	}
}
