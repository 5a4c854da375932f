// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

/**
 * A base block that gathers properties through createBlockStateDefinition and keeps a default
 * state with no property values until a subclass registers its own. Unlike Minecraft's, it ignores
 * the properties argument, so strength, sound and similar settings have no effect here.
 */
public class Block {
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
		createBlockStateDefinition(builder);
		stateDefinition = new StateDefinition<>(builder, defaultState = new BlockState(this, Map.of()));
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { }
	protected void registerDefaultState(BlockState state) { defaultState = state; }
	public BlockState defaultBlockState() { return defaultState; }
	public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
	public FluidState getFluidState(BlockState state) { return Fluids.EMPTY; }
	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { }
	public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }
}
