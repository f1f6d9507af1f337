/*
 * Drives each plugin command through a player's chat line on the test server, then checks its
 * effect on players and the lines the console printed for them. Most tests start from an operator,
 * for whom the commands run, and then vary targets, arguments and permissions. Game state such as
 * game mode, flight and potion effects is checked alongside the chat, action-bar, window and kick
 * lines. Failure paths are checked by their exact text: missing permission, console sender,
 * offline or own target, bad arguments and an empty hand.
 */
package spigot.wechselgeld.system.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

import spigot.wechselgeld.system.ServerTest;
import spigot.wechselgeld.system.main.Data;

public class CommandsTest extends ServerTest {

	/**
	 * Shared by the offline-target checks, where /ip and /fly give it after the error prefix and
	 * /heal and /vanish after the plain prefix.
	 */
	private static final String NOT_ONLINE = "§7Dieser Spieler ist §cnicht online§7.";

	@Test
	public void idDescribesTheItemInHand() throws Exception {
		CraftPlayer p1 = op("P1");
		// Data value 14 and amount 3 must come back as Sub-Id 14 and Stück 3/64, 64 being wool's
		// stack size, with Id 35 as wool's numeric id.
		p1.getInventory().setItemInHand(new ItemStack(Material.WOOL, 3, (short) 14));
		p1.chat("/id");
		assertTrue(got("P1", "chat: §7Material§8: §3WOOL") && got("P1", "chat: §7Id§8: §335"));
		assertTrue(got("P1", "chat: §7Sub-Id§8: §314") && got("P1", "chat: §7Stück§8: §33/64"));
	}

	@Test
	public void ipShowsTheTargetsAddress() throws Exception {
		CraftPlayer p1 = op("P1");
		// Joined directly with an address of its own, so the reply can be matched against
		// 127.0.0.2.
		server.join("P2", "127.0.0.2");
		p1.chat("/ip P2");
		assertTrue(got("P1", "chat: " + Data.getPrefix + "Die IP-Adresse von §6P2 §7lautet: §3/127.0.0.2:50001"));
		assertTrue(got("P1", "actionbar: " + Data.getPrefix + "IP: §3/127.0.0.2:50001"));
		// P3 holds only the heal node, which does not open /ip.
		assertTrue(answers(join("P3", "wntddev.core.heal"), "/ip P2", Data.getNoPerms));
	}

	@Test
	public void gmTogglesOrSetsTheGameMode() throws Exception {
		CraftPlayer p1 = op("P1");
		// Without an argument /gm switches between survival and creative: survival to creative
		// here, back to survival on the next call.
		p1.chat("/gm");
		assertEquals(GameMode.CREATIVE, p1.getGameMode());
		assertTrue(got("P1", "chat: " + Data.getPrefix + "Dein neuer Spielmodus: §3Baumodus§7."));
		p1.chat("/gm");
		assertEquals(GameMode.SURVIVAL, p1.getGameMode());
		// With a number it sets the mode directly, 3 being spectator, and also confirms on the
		// action bar.
		p1.chat("/gm 3");
		assertEquals(GameMode.SPECTATOR, p1.getGameMode());
		assertTrue(got("P1", "actionbar: " + Data.getPrefix + "Spielmodus: §3Zuschauer§7."));
	}

	@Test
	public void flyTogglesFlightOfSenderOrTarget() throws Exception {
		CraftPlayer p1 = op("P1");
		CraftPlayer p2 = join("P2");
		p1.chat("/fly");
		assertTrue(p1.isFlying());
		assertTrue(got("P1", "chat: " + Data.getPrefix + "Du hast den §fFlug-Modus §aaktiviert§7."));
		p1.chat("/fly");
		assertFalse(p1.isFlying());
		// With a name the toggle applies to that player, and both sender and target are told.
		p1.chat("/fly P2");
		assertTrue(p2.isFlying());
		assertTrue(got("P1", "chat: " + Data.getPrefix + "§6P2 §7kann nun §afliegen§7."));
		assertTrue(got("P2", "chat: " + Data.getPrefix + "Dein §fFlug-Modus §7wurde §aaktiviert§7."));
	}

	@Test
	public void healGivesAbsorptionAndRegeneration() throws Exception {
		CraftPlayer p1 = op("P1");
		CraftPlayer p2 = join("P2");
		p1.chat("/heal");
		assertTrue(p1.hasPotionEffect(PotionEffectType.ABSORPTION) && p1.hasPotionEffect(PotionEffectType.REGENERATION));
		p1.chat("/heal P2");
		assertTrue(p2.hasPotionEffect(PotionEffectType.ABSORPTION) && p2.hasPotionEffect(PotionEffectType.REGENERATION));
		assertTrue(got("P2", "chat: " + Data.getPrefix + "Du wurdest geheilt."));
		assertTrue(got("P1", "chat: " + Data.getPrefix + "§7Du hast §fP2 §7geheilt§8."));
	}

	@Test
	public void statusShowsTpsWorldsAndServer() throws Exception {
		CraftPlayer p1 = op("P1");
		join("P2");
		// The TPS array belongs to one process-wide server object. 19.876 must show as 19.88 and
		// 20.0347 as 20.0, so the value is rounded to two places and capped at 20, and the
		// sub-command is matched regardless of case.
		double[] tps = MinecraftServer.getServer().recentTps;
		tps[0] = 19.876;
		p1.chat("/status tps");
		tps[0] = 20.0347;
		p1.chat("/status TPS");
		// Reset to 20 because the shared array would otherwise carry the last value into later
		// tests.
		tps[0] = 20;
		p1.chat("/status worlds");
		p1.chat("/status server");
		assertTrue(got("P1", "chat: §7TPS: §319.88") && got("P1", "chat: §7TPS: §320.0"));
		assertTrue(got("P1", "chat: §7➥ §3world §8× §32 Spieler. §8» §31 Geladene Chunks."));
		// Maximum players is 3 because the base class starts the server for three.
		assertTrue(got("P1", "chat: §7Maximale Spieler: §33") && got("P1", "chat: §7Bukkit Version: §31.8.8-R0.1-SNAPSHOT"));
		assertTrue(got("P1", "chat: §7Default Gamemode: §3SURVIVAL") && got("P1", "chat: §7Online Modus: §3false"));
	}

	@Test
	public void vanishHidesFromEveryOtherPlayerAndFlies() throws Exception {
		CraftPlayer p1 = op("P1");
		CraftPlayer p2 = join("P2");
		CraftPlayer p3 = join("P3");
		p1.chat("/vanish");
		assertFalse(p2.canSee(p1) || p3.canSee(p1));
		assertTrue(p1.isFlying());
		p1.chat("/vanish");
		assertTrue(p2.canSee(p1) && p3.canSee(p1));
		assertFalse(p1.isFlying());
		// Vanishing another player hides them even from the sender who ran the command.
		p1.chat("/vanish P2");
		assertFalse(p1.canSee(p2) || p3.canSee(p2));
		assertTrue(p2.isFlying());
		assertTrue(got("P2", "chat: " + Data.getPrefix + "Dein §fVanish-Modus §7wurde §aaktiviert§7."));
		p1.chat("/vanish P2");
		assertTrue(p1.canSee(p2) && p3.canSee(p2));
		assertFalse(p2.isFlying());
	}

	@Test
	public void kickallKicksEveryoneWithoutTheStayNode() throws Exception {
		CraftPlayer p1 = op("P1");
		CraftPlayer p2 = join("P2");
		// The reason comes back upper-cased in the kick text, and the operator who ran it stays
		// online.
		p1.chat("/kickall wartung");
		assertFalse(p2.isOnline());
		assertTrue(got("P2", "kicked: ", "§cAlle Spieler wurden vom Server geworfen.\\n§7Grund §8» §3WARTUNG"));
		assertTrue(p1.isOnline());
		assertTrue(got("P1", "chat: " + Data.getPrefix + "§7Es wurden alle Spieler vom Server gekickt. Es wurde hierfür §3WARTUNG §7als Grund angegeben."));
	}

	@Test
	public void enchantOpensAnEnchantingWindow() throws Exception {
		op("P1").chat("/enchant");
		assertTrue(got("P1", "window: ENCHANTING"));
	}

	@Test
	public void workbenchOpensACraftingWindow() throws Exception {
		op("P1").chat("/workbench");
		assertTrue(got("P1", "window: WORKBENCH"));
	}

	@Test
	public void kopfGivesTheNamedHead() throws Exception {
		CraftPlayer p1 = op("P1");
		p1.chat("/kopf P2");
		ItemStack head = p1.getItemInHand();
		assertEquals(Material.SKULL_ITEM, head.getType());
		assertEquals("§7Kopf von §fP2", head.getItemMeta().getDisplayName());
		assertEquals("P2", ((SkullMeta) head.getItemMeta()).getOwner());
		// answers clears the log first, so this line can only come from the /id after the head was
		// given.
		assertTrue(answers(p1, "/id", "§7Material§8: §3SKULL_ITEM"));
	}

	@Test
	public void withoutItsPermissionEachCommandRefuses() throws Exception {
		CraftPlayer p1 = join("P1");
		// With an item in hand, the only refusal left for /id is the missing permission.
		p1.getInventory().setItemInHand(new ItemStack(Material.WOOL));
		for (String command : new String[] { "/id", "/ip P1", "/gm", "/gm 1", "/fly", "/fly P1", "/heal", "/status tps", "/vanish",
				"/kickall", "/enchant", "/workbench", "/kopf P1" }) {
			assertTrue(command, answers(p1, command, Data.getNoPerms));
		}
		// None of the refused commands may have taken effect.
		assertEquals(GameMode.SURVIVAL, p1.getGameMode());
		assertTrue(p1.isOnline() && !p1.isFlying());
	}

	@Test
	public void theConsoleIsNoPlayer() throws Exception {
		join("P1");
		// Console commands are dispatched without the slash, and each must refuse with the console
		// prefix.
		for (String command : new String[] { "ip P1", "heal", "status tps", "vanish", "kickall", "enchant", "workbench", "kopf P1" }) {
			server.log.clear();
			server.dispatchCommand(server.getConsoleSender(), command);
			assertTrue(command, server.log.contains(Data.getConsolePrefix + "Du bist kein Spieler."));
		}
	}

	@Test
	public void offlineTargetsAndOwnNames() throws Exception {
		CraftPlayer p1 = op("P1");
		assertTrue(answers(p1, "/ip Nobody", Data.getErrorPrefix + NOT_ONLINE));
		assertTrue(answers(p1, "/fly Nobody", Data.getErrorPrefix + NOT_ONLINE));
		assertTrue(answers(p1, "/heal Nobody", Data.getPrefix + NOT_ONLINE));
		assertTrue(answers(p1, "/vanish Nobody", Data.getPrefix + NOT_ONLINE));
		// Naming oneself as the target gives the usage line instead.
		assertTrue(answers(p1, "/heal P1", Data.getErrorPrefix + "§cNutze: /heal (<Name>)"));
		assertTrue(answers(p1, "/vanish P1", Data.getErrorPrefix + "§cNutze: /Vanish (<Name>)"));
		// Two arguments also give the usage line, even when the first names nobody online.
		assertTrue(answers(p1, "/vanish Nobody P1", Data.getErrorPrefix + "§cNutze: /Vanish (<Name>)"));
		assertFalse(p1.isFlying() || p1.hasPotionEffect(PotionEffectType.ABSORPTION));
	}

	@Test
	public void missingOrWrongArgumentsAndAnEmptyHand() throws Exception {
		CraftPlayer p1 = op("P1");
		assertTrue(answers(p1, "/id", Data.getErrorPrefix + "§7Du musst ein §3Item §7in der §3Hand §7halten."));
		assertTrue(answers(p1, "/ip", Data.getErrorPrefix + "§cNutze: /IP <Name>"));
		assertTrue(answers(p1, "/gm 9", Data.getErrorPrefix + "§cNutze: /gm (<0, 1, 2, 3>)"));
		assertTrue(answers(p1, "/kopf", Data.getErrorPrefix + "§cNutze: /kopf <Name>"));
		assertTrue(answers(p1, "/kickall a b", Data.getErrorPrefix + "§cNutze: /kickall (<Grund>)"));
		// A wrong sub-command also prints a bare /status line besides the usage.
		assertTrue(answers(p1, "/status cpu", Data.getErrorPrefix + "§cNutze: /Status <TPS/Worlds/Server>") && got("P1", "chat: /status"));
		assertTrue(p1.isOnline());
	}
}
