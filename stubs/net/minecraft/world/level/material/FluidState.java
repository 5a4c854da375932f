// Stand-in for Minecraft's FluidState: a source fluid, as the block it places.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record FluidState(Block block) {
	public FluidState getSource(boolean falling) { return this; }
	public BlockState createLegacyBlock() { return block.defaultBlockState(); }
}
