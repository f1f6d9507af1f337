// Stand-in for the 1.8.8 server's net.minecraft.server.v1_8_R3.EntityPlayer: holds the player's connection.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	public PlayerConnection playerConnection;
}
