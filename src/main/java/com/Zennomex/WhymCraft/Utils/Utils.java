/*
 * Shared helpers: a random-int function, a colour-coded chat prefix and two player lookups.
 */
package com.Zennomex.WhymCraft.Utils;

import com.Zennomex.WhymCraft.Main;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Utils {
	public static Main plugin = Main.plugin;
	public static String ConfigManager = "§8[§6Conig Manager§8]: ";
	/**
	 * Returns from..from+to-1, not from..to: getRandom(1, 4) gives 1 to 4, and getRandom(0, 3)
	 * gives 0 to 2, a valid index for a list of three.
	 */
	public static int getRandom(int from, int to) {
		return (int) ((Math.random() * to) + from);
	}

	public Player getNearestPlayer(Entity e, int range) {
		ArrayList<UUID> uuids = new ArrayList<UUID>();
		boolean stop = false;
		// Repeats the same scan range times, adding each player once per pass, then picks a random
		// entry rather than comparing distances.
		for(int i = 0; i <range; i++) {
			if(!stop) {
				for(Entity near : e.getNearbyEntities(range, range, range)) {
					if(near instanceof Player) {
						Player pl = (Player) near;
						uuids.add(pl.getUniqueId());
					}
				}
			}
		}
		UUID tochose = null;
		if(uuids.size() > 1) {
			tochose = uuids.get(getRandom(0, uuids.size()));
		} else if(uuids.size() == 1) {
			tochose = uuids.get(0);
		}
		return Bukkit.getPlayer(tochose);
	}
	
	public static Player getOnlinePlayer(String name){
		Player player = null;
		// Matches display names case-insensitively; the last match wins, and the result is null
		// when none matches.
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(p.getDisplayName().equalsIgnoreCase(name)) {
				player = p;
			}
		}
		return player;
	}

}
