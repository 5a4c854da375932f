/*
 * Removes a blank block at a position, leaving water if it was waterlogged, and emits breaker
 * particles. It then spreads the same removal to the six neighbours through queued server work, so
 * a connected group of blank blocks is cleared one layer per pass.
 */
package milarex.procedures;

import milarex.AsteroidsMilaRexMod;
import milarex.init.AsteroidsMilaRexModBlocks;
import milarex.init.AsteroidsMilaRexModGameRules;
import milarex.init.AsteroidsMilaRexModParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BreakChainLoopProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		boolean waterlog = false;
		// Any position not holding a blank block ends the spread; because each visited block is
		// already gone before its neighbours run, the chain never comes back to it.
		if (world.getBlockState(BlockPos.containing(x, y, z)).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get()) {
			waterlog = (world.getBlockState(BlockPos.containing(x, y, z)).getBlock().getStateDefinition().getProperty("waterlogged") instanceof BooleanProperty _waterloggedProperty
					&& world.getBlockState(BlockPos.containing(x, y, z)).getValue(_waterloggedProperty));
			world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
			if (waterlog)
				world.setBlock(BlockPos.containing(x, y, z), Blocks.WATER.defaultBlockState(), 3);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(AsteroidsMilaRexModParticleTypes.BLANK_BREAKER.get(), x + 0.5, y + 0.5, z + 0.5,
						(int) Math.floor((world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_PARTICLE_ITERATIONS)) / 3.0), 0.25, 0.25, 0.25, 1);
			// Neighbours are queued with a delay of 1 rather than called directly, so a large
			// group is not handled in one deep recursion.
			AsteroidsMilaRexMod.queueServerWork(1, () -> {
				execute(world, x + 1, y, z);
				execute(world, x, y + 1, z);
				execute(world, x, y, z + 1);
				execute(world, x - 1, y, z);
				execute(world, x, y - 1, z);
				execute(world, x, y, z - 1);
			});
		}
	}
}
