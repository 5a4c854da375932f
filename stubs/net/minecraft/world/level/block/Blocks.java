// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class Blocks {
	public static final Block AIR = new Block(null);

	public static final Block WATER = new Block(null) {
		// Every state gives the same fluid, unlike Minecraft.
		public FluidState getFluidState(BlockState state) { return Fluids.WATER; }
	};
}
