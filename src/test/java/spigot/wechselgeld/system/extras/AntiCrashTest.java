/*
 * Feeds hand-built client packets to the test server as if a player had sent them, then checks
 * what the plugin's packet checks did. The checks cover whether the packet was dropped, whether
 * the player's position moved, and whether the next server tick kicks or bans the sender. Position
 * packets carry x, y and z as their first three doubles, and payload packets carry the channel as
 * their first string.
 */
package spigot.wechselgeld.system.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

import spigot.wechselgeld.system.ServerTest;

// Each test has a player name of its own: AntiCrash keeps positions and payloads in static fields.
public class AntiCrashTest extends ServerTest {

	private static PacketContainer position(PacketType type, double x, double y, double z) {
		PacketContainer packet = new PacketContainer(type);
		packet.getDoubles().write(0, x).write(1, y).write(2, z);
		return packet;
	}

	private static PacketContainer payload(String channel) {
		PacketContainer packet = new PacketContainer(PacketType.Play.Client.CUSTOM_PAYLOAD);
		packet.getStrings().write(0, channel);
		return packet;
	}

	@Test
	public void anImpossiblePositionIsDroppedAndItsSenderKickedAndBanned() throws Exception {
		CraftPlayer player = join("Crasher");
		// A NaN coordinate is dropped at once, while the kick and ban are expected only after the
		// next tick.
		server.receive(player, position(PacketType.Play.Client.POSITION, Double.NaN, 64, 0));
		assertTrue(got("Crasher", "packet dropped: POSITION"));
		server.tick();
		assertFalse(player.isOnline());
		assertTrue(player.isBanned());
	}

	@Test
	public void nineBlockJumpsAreDroppedAndTheLargestDoubleKicks() throws Exception {
		CraftPlayer player = join("Jumper");
		server.receive(player, position(PacketType.Play.Client.POSITION, 0, 64, 0));
		// From y 64 to 73 is a nine-block jump, so the packet is dropped and y stays 64.
		server.receive(player, position(PacketType.Play.Client.POSITION, 0, 73, 0));
		assertEquals(64, player.getLocation().getY(), 0);
		// Nine blocks along z from the kept position is dropped as well, for POSITION_LOOK too.
		server.receive(player, position(PacketType.Play.Client.POSITION_LOOK, 0, 64, 9));
		assertEquals(0, player.getLocation().getZ(), 0);
		// Six blocks up is accepted, so the limit lies above six and at most nine blocks.
		server.receive(player, position(PacketType.Play.Client.POSITION, 0, 70, 0));
		assertEquals(70, player.getLocation().getY(), 0);
		server.tick();
		assertTrue(player.isOnline());
		// Double.MAX_VALUE as x kicks after the tick; no ban is checked for it.
		server.receive(player, position(PacketType.Play.Client.POSITION_LOOK, Double.MAX_VALUE, 70, 0));
		server.tick();
		assertFalse(player.isOnline());
	}

	@Test
	public void aBookPayloadRightAfterAnotherPayloadKicksAndBans() throws Exception {
		CraftPlayer player = join("Writer");
		// A book-edit payload on its own keeps the player online.
		server.receive(player, payload("MC|BEdit"));
		server.tick();
		assertTrue(player.isOnline());
		// A book-sign payload right after it is dropped, and the kick and ban follow the tick.
		server.receive(player, payload("MC|BSign"));
		assertTrue(got("Writer", "packet dropped: CUSTOM_PAYLOAD"));
		server.tick();
		assertFalse(player.isOnline());
		assertTrue(player.isBanned());
	}
}
