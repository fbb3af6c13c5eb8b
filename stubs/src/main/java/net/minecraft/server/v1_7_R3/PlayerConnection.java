// Stand-in for the game's PlayerConnection (stubs/): each packet sent is printed.
package net.minecraft.server.v1_7_R3;

import org.bukkit.Server;

public class PlayerConnection {
	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(PacketPlayOutWorldParticles packet) {
		Server.say("particle " + name + " " + packet);
	}
}
