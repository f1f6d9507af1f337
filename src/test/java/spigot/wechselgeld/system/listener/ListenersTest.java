/*
 * Checks the plugin's event listeners through joins, quits, kicks, chat lines and commands on the
 * test server. Covered are team chat, the chat filters, blocked and unknown commands, the join
 * effects, vanish across rejoins, the full-server check, the kick screen and /rl. Effects are read
 * from the per-player console lines, so each expected string must match the plugin's output
 * exactly, colour codes included.
 */
package spigot.wechselgeld.system.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import spigot.wechselgeld.system.ServerTest;
import spigot.wechselgeld.system.main.Data;

public class ListenersTest extends ServerTest {

	/**
	 * Same text UnknownCommandListener sends for a command without a help topic.
	 */
	private static final String NOT_FOUND = Data.getErrorPrefix + "§7Dieser Befehl wurde §cnicht gefunden§7.";
	private static final String INFO = "§7Dieser Server verwendet §6§lCoreSystem §7von §5§lcoredev§7.";

	@Test
	public void teamChatReachesTeamMembersOnly() throws Exception {
		CraftPlayer p1 = join("P1", "wntd.core.teamchat");
		join("P2", "wntd.core.teamchat");
		join("P3");
		// A leading > makes the line team chat: only holders of the team-chat node receive it, and
		// the others also hear a sound and get a click line that teleports to the writer.
		p1.chat(">hallo");
		String line = "chat: §8[§e✮§8] §c§lTEAM §8× §6P1 §7hat geschrieben:§f hallo";
		assertTrue(got("P1", line) && got("P2", line) && got("P2", "sound: ANVIL_LAND"));
		assertTrue(got("P2", "click: §8[§e✮§8] §c§lTEAM §8× §7Klicke, um dich zu §6P1§7 zu §7teleportieren. -> /tp P1"));
		assertFalse(got("P3", "chat: ", "hallo"));
	}

	@Test
	public void chatInfoBlockWordFilterAndColours() throws Exception {
		CraftPlayer p1 = join("P1", "wntd.core.chatfarbe");
		join("P2", "wntd.core.wortfilternotify");
		assertTrue(answers(p1, "Servercore", INFO));
		// The info answer replaces the message, so it is not broadcast.
		assertFalse(server.log.contains("<P1> Servercore"));
		// A filtered word suppresses the message, and holders of the notify node are shown its
		// text.
		p1.chat("du hure");
		assertFalse(server.log.contains("<P1> du hure"));
		assertTrue(got("P2", "chat: " + Data.getPrefix + "Die Nachricht: §3du hure"));
		// With the colour node, & codes become § codes.
		p1.chat("&ahallo");
		assertTrue(server.log.contains("<P1> §ahallo"));
	}

	@Test
	public void blockedCommands() throws Exception {
		CraftPlayer p1 = join("P1");
		// Blocked commands, namespaced ones included, answer as if unknown.
		for (String command : new String[] { "/tell P2 hi", "/me winkt", "/say hallo", "/bukkit:ver", "/minecraft:kill" }) {
			assertTrue(command, answers(p1, command, NOT_FOUND));
		}
		assertTrue(answers(p1, "/help", INFO) && answers(p1, "/pl", INFO));
		// /playsound is not answered with the info text, and /options is not refused as forbidden.
		assertFalse(answers(p1, "/playsound x", INFO) || answers(p1, "/options", Data.getErrorPrefix + "§7Dieser Befehl ist §cnicht gestattet§7."));
		assertTrue(answers(p1, "/op P1", Data.getErrorPrefix + "§7Dieser Befehl ist §cnicht gestattet§7."));
		assertTrue(answers(p1, "/deop P1", Data.getErrorPrefix + "§7Bitte gebe diesen Befehl in der §eKonsole ein§7."));
	}

	@Test
	public void joinBlindsShowsTheTitleAndOffersVanish() throws Exception {
		join("P1");
		assertTrue(got("P1", "effect: BLINDNESS 100 255") && got("P1", "effect: SLOW 50 255"));
		assertTrue(got("P1", "title: §7Deine §6Daten") && got("P1", "subtitle: §7wurden §aerfolgreich §7geladen."));
		assertTrue(got("P1", "click: " + Data.getPrefix + "Klicke, um dem §fVanish- und Flug-Modus §7zu §abetreten§7. -> /vanish"));
	}

	@Test
	public void aVanishedPlayerJoiningAgainStaysHiddenAndFlyingAndJoinersDoNotSeeTheVanished() throws Exception {
		CraftPlayer p1 = op("P1");
		CraftPlayer p2 = join("P2");
		p1.chat("/vanish");
		p1.chat("/vanish P2");
		// P2 quits while vanished, and P3, joining afterwards, still cannot see P1.
		server.quit(p2);
		CraftPlayer p3 = join("P3");
		assertFalse(p3.canSee(p1));
		server.log.clear();
		// On rejoin P2 is hidden again, cannot see P1, flies, is offered leaving vanish, and no
		// join message is broadcast.
		p2 = join("P2");
		assertFalse(p1.canSee(p2) || p3.canSee(p2) || p2.canSee(p1));
		assertTrue(p2.isFlying());
		assertTrue(got("P2", "click: Klicke, um dem §fVanish- und Flug-Modus §7zu §cverlassen§7. -> /vanish"));
		assertFalse(server.log.contains("§eP2 joined the game."));
	}

	@Test
	public void aFullServerRefusesUnlessTheJoinFullNode() throws Exception {
		join("P1");
		join("P2");
		join("P3");
		// The server was started for three players, so the fourth is refused.
		assertFalse(join("P4").isOnline());
		assertTrue(got("P4", "refused: ", "§cDer Server ist voll."));
		// The node lets P5 in although three players are online.
		assertTrue(join("P5", "wntd.core.joinfullserver").isOnline());
	}

	@Test
	public void serverKickReasonsGetTheKickScreen() throws Exception {
		for (String reason : new String[] { "disconnect.spam", "Illegal characters in chat", "You are sending too many packets!",
				"Kicked by an operator" }) {
			join("P1").kickPlayer(reason);
			// Each reason comes back upper-cased under the German kick header.
			assertTrue(reason, got("P1", "kicked: ", "§cDu wurdest gekickt.\\n§7Grund §8» §3" + reason.toUpperCase()));
		}
		join("P1").kickPlayer("Flying is not enabled on this server");
		// For the flying reason only some kick line is required, not the kick screen.
		assertTrue(got("P1", "kicked: "));
	}

	@Test
	public void reloadEndsVanishKicksFlyersAndReloads() throws Exception {
		CraftPlayer p1 = op("P1");
		CraftPlayer p2 = join("P2");
		p1.chat("/vanish P2");
		server.log.clear();
		p1.chat("/rl");
		assertTrue(p1.canSee(p2));
		assertFalse(got("P1", "chat: " + NOT_FOUND));
		assertTrue(got("P2", "kicked: ", "§cDa du bei einem Reload geflogen bist,"));
		// Exactly one enable line after the log was cleared, so the reload enables the plugin
		// once.
		assertEquals(1, server.log.stream().filter(line -> line.equals("[Core] Enabling Core v2.6-Snapshot [> O-V2]")).count());
		// The operator is offered a click that kicks everyone with the reason RELOAD.
		assertTrue(got("P1", "click: §8» §7Klicke, um alle §cSpieler §7vom Server zu §cwerfen§7. -> /kickall RELOAD"));
		p1.chat("/gm 1");
		assertEquals(GameMode.CREATIVE, p1.getGameMode());
	}

	@Test
	public void anUnknownCommandIsNotFoundAndAKnownOneRuns() throws Exception {
		CraftPlayer p1 = op("P1");
		assertTrue(answers(p1, "/foo", NOT_FOUND));
		assertFalse(got("P1", "chat: Unknown command. Type \"/help\" for help."));
		// Command lookup ignores case: /GM 1 is found and sets creative.
		assertFalse(answers(p1, "/GM 1", NOT_FOUND));
		assertEquals(GameMode.CREATIVE, p1.getGameMode());
	}
}
