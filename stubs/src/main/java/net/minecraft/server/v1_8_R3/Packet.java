// Stand-in for the 1.8.8 server's net.minecraft.server.v1_8_R3.Packet.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
