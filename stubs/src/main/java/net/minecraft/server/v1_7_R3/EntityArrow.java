// Stand-in for the game's EntityArrow (stubs/): e, f and g hold the block the arrow is stuck in.
package net.minecraft.server.v1_7_R3;

public class EntityArrow {
	private int e = -1;
	private int f = -1;
	private int g = -1;

	public void stickIn(int x, int y, int z) {
		e = x;
		f = y;
		g = z;
	}
}
