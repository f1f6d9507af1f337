// Stand-in for the 1.8.8 server's net.minecraft.server.v1_8_R3.MinecraftServer: the measured ticks per second.
package net.minecraft.server.v1_8_R3;

public class MinecraftServer {
	private static final MinecraftServer SERVER = new MinecraftServer();

	public final double[] recentTps = { 20, 20, 20 };

	public static MinecraftServer getServer() {
		return SERVER;
	}
}
