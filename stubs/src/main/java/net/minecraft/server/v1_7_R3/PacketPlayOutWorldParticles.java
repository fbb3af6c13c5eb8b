// Stand-in for the game's world-particles packet (stubs/).
package net.minecraft.server.v1_7_R3;

public class PacketPlayOutWorldParticles {
	private final String name;
	private final float x, y, z;
	private final int count;

	public PacketPlayOutWorldParticles(String name, float x, float y, float z, float offsetX, float offsetY,
			float offsetZ, float speed, int count) {
		// Offsets and speed are ignored, unlike the game's packet.
		this.name = name;
		this.x = x;
		this.y = y;
		this.z = z;
		this.count = count;
	}

	@Override
	public String toString() {
		return name + " " + count + " " + x + " " + y + " " + z;
	}
}
