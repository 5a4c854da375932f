/*
 * A block that can hold water and ticks itself once every game tick while it stands. Placing it
 * stamps a placetime on its block entity and schedules the first tick. Each tick passes the
 * block's coordinates to BlankBlockTickProcedure and schedules the next one. The loop therefore
 * lasts until the block is replaced, because a scheduled tick fires only while the same block is
 * still at that position.
 */
package milarex.block;

import milarex.procedures.UnixTimestampProcedure;
import milarex.procedures.BlankBlockTickProcedure;
import milarex.block.entity.BlankBlockBlockEntity;

import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.Level;
import net.minecraft.util.RandomSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.core.BlockPos;

public class BlankBlock extends Block implements EntityBlock {
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	public BlankBlock() {
		super(BlockBehaviour.Properties.of());
		// Blocks start dry unless a caller sets WATERLOGGED, as the test and the example do for
		// single positions.
		this.registerDefaultState(this.stateDefinition.any().setValue(WATERLOGGED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// The property has to be added to the definition, or setting it on a state throws.
		builder.add(WATERLOGGED);
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged block reports a still water source as its fluid, so fluid lookups at its
		// position see water.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		BlockEntity blockEntity = world.getBlockEntity(pos);
		// The null check covers a position that has no block entity; the tests age a block by
		// lowering this stamp afterwards.
		if (blockEntity != null)
			blockEntity.getPersistentData().putDouble("placetime", UnixTimestampProcedure.execute());
		world.scheduleTick(pos, this, 1);
	}

	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		BlankBlockTickProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		world.scheduleTick(pos, this, 1);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlankBlockBlockEntity(pos, state);
	}
}
