/*
 * Handles the timed expiry of a blank block, driven by game rules and a place time stored on its
 * block entity. Once the expire time has passed, the block becomes air, or water if it was
 * waterlogged, with a short burst of expire particles. In the warning period just before that,
 * each face open to air, or to water outside another blank block, gets a square of warning
 * particles from DisplayParticleEdgesProcedure that widens as expiry nears. An expire time of 0
 * turns both off.
 */
package milarex.procedures;

import milarex.init.AsteroidsMilaRexModBlocks;
import milarex.init.AsteroidsMilaRexModGameRules;
import milarex.init.AsteroidsMilaRexModParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BlankBlockTickProcedure {
	/**
	 * The expire and warning rules are multiplied by 1000 before being compared with placetime and
	 * UnixTimestampProcedure, so those timestamps use a unit 1000 times finer than the rules.
	 * Every test rereads the timestamp, the rules and the place time instead of caching them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double spacing = 0;
		boolean waterlog = false;
		if ((world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_EXPIRE_TIME)) != 0) {
			// The block has expired when now >= placetime + expire * 1000; with placetime 0 and
			// expire 60 that is from 60000 on. A block with no block entity reads -1 as its place
			// time.
			if (UnixTimestampProcedure.execute() >= (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "placetime") + (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_EXPIRE_TIME)) * 1000)) {
				// Particles go out only during the first 1000 units after expiry (60000 to 60999
				// in the example), and only on a ServerLevel, while removal below happens on every
				// expired call. The count is the particle-iterations rule divided by 3, rounded
				// down.
				if (UnixTimestampProcedure.execute() < (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "placetime") + (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_EXPIRE_TIME)) * 1000 + 1000) && world instanceof ServerLevel _level)
					_level.sendParticles(AsteroidsMilaRexModParticleTypes.EXPIRE.get(), x + 0.5, y + 0.5, z + 0.5,
							(int) Math.floor((world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_PARTICLE_ITERATIONS)) / 3.0), 0.25, 0.25, 0.25, 1);
				// Read before the block is replaced, since afterwards the state is air; blocks
				// without a boolean waterlogged property count as not waterlogged.
				waterlog = (world.getBlockState(BlockPos.containing(x, y, z)).getBlock().getStateDefinition().getProperty("waterlogged") instanceof BooleanProperty _waterloggedProperty
						&& world.getBlockState(BlockPos.containing(x, y, z)).getValue(_waterloggedProperty));
				// Flag 3 notifies neighbours and sends the change to clients; the second set
				// restores water so a waterlogged block leaves it behind.
				world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
				if (waterlog)
					world.setBlock(BlockPos.containing(x, y, z), Blocks.WATER.defaultBlockState(), 3);
			} else if (UnixTimestampProcedure.execute() >= (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "placetime")
					+ (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_EXPIRE_TIME)) * 1000
					- (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_EXPIRE_WARNING) * 1000))
					&& ((world.isEmptyBlock(BlockPos.containing(x + 1, y, z))
							|| (((world.getFluidState(BlockPos.containing(x + 1, y, z)).createLegacyBlock()).getBlock() == Blocks.WATER)
									&& !((world.getBlockState(BlockPos.containing(x + 1, y, z))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get())))
							|| ((world.isEmptyBlock(BlockPos.containing(x - 1, y, z))
									|| (((world.getFluidState(BlockPos.containing(x - 1, y, z)).createLegacyBlock()).getBlock() == Blocks.WATER)
											&& !((world.getBlockState(BlockPos.containing(x - 1, y, z))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get())))
									|| ((world.isEmptyBlock(BlockPos.containing(x, y + 1, z))
											|| (((world.getFluidState(BlockPos.containing(x, y + 1, z)).createLegacyBlock()).getBlock() == Blocks.WATER)
													&& !((world.getBlockState(BlockPos.containing(x, y + 1, z))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get())))
											|| ((world.isEmptyBlock(BlockPos.containing(x, y - 1, z))
													|| (((world.getFluidState(BlockPos.containing(x, y - 1, z)).createLegacyBlock()).getBlock() == Blocks.WATER)
															&& !((world.getBlockState(BlockPos.containing(x, y - 1, z))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get())))
													|| ((world.isEmptyBlock(BlockPos.containing(x, y, z + 1))
															|| (((world.getFluidState(BlockPos.containing(x, y, z + 1)).createLegacyBlock()).getBlock() == Blocks.WATER)
																	&& !((world.getBlockState(BlockPos.containing(x, y, z + 1))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get())))
															|| (world.isEmptyBlock(BlockPos.containing(x, y, z - 1))
																	|| (((world.getFluidState(BlockPos.containing(x, y, z - 1)).createLegacyBlock()).getBlock() == Blocks.WATER)
																			&& !((world.getBlockState(BlockPos.containing(x, y, z - 1))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get()))))))))) {
				// Reached when now is before expiry but at or after placetime + (expire - warning)
				// * 1000, and at least one of the six neighbours is empty or holds water without
				// being a blank block. With warning 0 that window is empty, so this division never
				// divides by zero. spacing is the elapsed fraction of the warning period, halved,
				// rising from 0 toward 0.5, half a face's width: placetime 0, expire 60, warning
				// 10 and now 55000 give (55000 - 50000) / 10000 * 0.5 = 0.25.
				spacing = ((UnixTimestampProcedure.execute() - getBlockNBTNumber(world, BlockPos.containing(x, y, z), "placetime")
						- ((world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_EXPIRE_TIME)) * 1000
								- (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_EXPIRE_WARNING) * 1000)))
						/ (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_EXPIRE_WARNING) * 1000) * 0.5);
				// Each face repeats its neighbour test from the condition above. The square sits
				// in the plane x + 0.5 from the block corner, with y and z spanning ±spacing; the
				// line procedure adds 0.5 to every coordinate, which centres it on the +x face.
				if (world.isEmptyBlock(BlockPos.containing(x + 1, y, z)) || (((world.getFluidState(BlockPos.containing(x + 1, y, z)).createLegacyBlock()).getBlock() == Blocks.WATER)
						&& !((world.getBlockState(BlockPos.containing(x + 1, y, z))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get())))
					DisplayParticleEdgesProcedure.execute(world, (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_PARTICLE_ITERATIONS)), x + 0.5, y - spacing,
							z - spacing, x + 0.5, y + spacing, z + spacing, "warning");
				if (world.isEmptyBlock(BlockPos.containing(x - 1, y, z)) || (((world.getFluidState(BlockPos.containing(x - 1, y, z)).createLegacyBlock()).getBlock() == Blocks.WATER)
						&& !((world.getBlockState(BlockPos.containing(x - 1, y, z))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get())))
					DisplayParticleEdgesProcedure.execute(world, (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_PARTICLE_ITERATIONS)), x - 0.5, y - spacing,
							z - spacing, x - 0.5, y + spacing, z + spacing, "warning");
				// The y and z faces follow the same pattern: the offset axis is fixed at ±0.5 and
				// the other two span ±spacing.
				if (world.isEmptyBlock(BlockPos.containing(x, y + 1, z)) || (((world.getFluidState(BlockPos.containing(x, y + 1, z)).createLegacyBlock()).getBlock() == Blocks.WATER)
						&& !((world.getBlockState(BlockPos.containing(x, y + 1, z))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get())))
					DisplayParticleEdgesProcedure.execute(world, (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_PARTICLE_ITERATIONS)), x - spacing, y + 0.5,
							z - spacing, x + spacing, y + 0.5, z + spacing, "warning");
				if (world.isEmptyBlock(BlockPos.containing(x, y - 1, z)) || (((world.getFluidState(BlockPos.containing(x, y - 1, z)).createLegacyBlock()).getBlock() == Blocks.WATER)
						&& !((world.getBlockState(BlockPos.containing(x, y - 1, z))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get())))
					DisplayParticleEdgesProcedure.execute(world, (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_PARTICLE_ITERATIONS)), x - spacing, y - 0.5,
							z - spacing, x + spacing, y - 0.5, z + spacing, "warning");
				if (world.isEmptyBlock(BlockPos.containing(x, y, z + 1)) || (((world.getFluidState(BlockPos.containing(x, y, z + 1)).createLegacyBlock()).getBlock() == Blocks.WATER)
						&& !((world.getBlockState(BlockPos.containing(x, y, z + 1))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get())))
					DisplayParticleEdgesProcedure.execute(world, (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_PARTICLE_ITERATIONS)), x - spacing, y - spacing,
							z + 0.5, x + spacing, y + spacing, z + 0.5, "warning");
				if (world.isEmptyBlock(BlockPos.containing(x, y, z - 1)) || (((world.getFluidState(BlockPos.containing(x, y, z - 1)).createLegacyBlock()).getBlock() == Blocks.WATER)
						&& !((world.getBlockState(BlockPos.containing(x, y, z - 1))).getBlock() == AsteroidsMilaRexModBlocks.BLANK_BLOCK.get())))
					DisplayParticleEdgesProcedure.execute(world, (world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_PARTICLE_ITERATIONS)), x - spacing, y - spacing,
							z - 0.5, x + spacing, y + spacing, z - 0.5, "warning");
			}
		}
	}

	/**
	 * Reads a number from the persistent NBT data of the block entity at pos, giving -1 when there
	 * is no block entity; a missing tag reads as 0 through getDouble.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDouble(tag);
		return -1;
	}
}
