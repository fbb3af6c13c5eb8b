// Stand-in for the game's EntityPlayer (stubs/).
package net.minecraft.server.v1_7_R3;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(String name) {
		playerConnection = new PlayerConnection(name);
	}
}
