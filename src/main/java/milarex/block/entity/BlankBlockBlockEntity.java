/*
 * Block entity of the blank block; it adds no fields and carries the placetime stamp in its
 * persistent data.
 */
package milarex.block.entity;

import milarex.init.AsteroidsMilaRexModBlockEntities;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.core.BlockPos;

public class BlankBlockBlockEntity extends BlockEntity {
	public BlankBlockBlockEntity(BlockPos position, BlockState state) {
		super(AsteroidsMilaRexModBlockEntities.BLANK_BLOCK.get(), position, state);
	}
}
