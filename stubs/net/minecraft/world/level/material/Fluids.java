// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;

public class Fluids {
	/**
	 * FluidStates here; Minecraft's are Fluids.
	 */
	public static final FluidState EMPTY = new FluidState(Blocks.AIR), WATER = new FluidState(Blocks.WATER);
}
