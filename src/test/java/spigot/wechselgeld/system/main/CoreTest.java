/*
 * Checks the plugin's start and stop: enabling prints the RAM used in whole megabytes, and
 * stopping writes the online player's data to playerdata/<uuid>.yml and prints a goodbye line.
 */
package spigot.wechselgeld.system.main;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import spigot.wechselgeld.system.ServerTest;

public class CoreTest extends ServerTest {

	@Test
	public void startPrintsRamAndStopSavesPlayersAndSaysGoodbye() throws Exception {
		assertTrue(server.log.stream().anyMatch(line -> line.matches("\\Q" + Data.getConsolePrefix + "§7Verbrauchter RAM beim Starten: §c\\E\\d+MB")));
		CraftPlayer p1 = join("P1");
		File saved = new File("playerdata", p1.getUniqueId() + ".yml");
		// Deleted first so the file can only come from this stop.
		Files.deleteIfExists(saved.toPath());
		server.stop();
		assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("name: P1"));
		assertTrue(server.log.contains(Data.getConsolePrefix + "§7Ciao Kakao."));
	}
}
