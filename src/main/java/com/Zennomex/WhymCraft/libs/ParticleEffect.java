package com.Zennomex.WhymCraft.libs;

import net.minecraft.server.v1_7_R3.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends 1.7 world-particles packets straight to players, through their v1_7_R3 handle.
 */
public class ParticleEffect {

	/**
	 * Shows the dust of the block with that id and data at the location to the given players.
	 */
	public static void displayBlockDust(Location loc, int blockId, byte data, float offsetX, float offsetY, float offsetZ, float speed, int amount, Player... players) {
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles("blockdust_" + blockId + "_" + data, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), offsetX, offsetY, offsetZ, speed, amount);
		for(Player p : players) {
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		}
	}
	
}
