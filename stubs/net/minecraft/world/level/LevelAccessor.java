// Stand-in for Minecraft's LevelAccessor, here the level itself: block states (fluids with them), block
// entities, block ticks, game rules and players; particles are recorded in drawn.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/**
 * Each level owns its own rules here, while Minecraft's server levels read the server's shared
 * rules.
 */
public class LevelAccessor {
	public record Drawn(SimpleParticleType type, double x, double y, double z, int count, boolean sent) { }
	protected record ScheduledTick(BlockPos pos, Block block, long due) { }
	public final List<Drawn> drawn = new ArrayList<>();
	protected final List<ScheduledTick> scheduled = new ArrayList<>();
	protected long time;
	private final boolean clientSide;
	private final GameRules gameRules = new GameRules();
	private final List<Entity> players = new ArrayList<>();
	private final HashMap<BlockPos, BlockState> states = new HashMap<>();
	private final HashMap<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected LevelAccessor(boolean clientSide) { this.clientSide = clientSide; }
	public LevelAccessor getLevelData() { return this; }
	public GameRules getGameRules() { return gameRules; }
	public boolean isClientSide() { return clientSide; }
	public List<Entity> players() { return players; }
	public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
	public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).getBlock() == Blocks.AIR; }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	/**
	 * Flags are ignored and the result is always true, unlike Minecraft, which uses flags for
	 * updates and returns false when nothing changed. The block entity is also rebuilt on every
	 * set, even for the same block, where Minecraft keeps the existing one, so a placetime stamp
	 * would reset here.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		states.put(pos, state);
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock entityBlock)
			blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
		// onPlace runs here on client-side levels too, whereas Minecraft calls it only on the
		// server.
		state.getBlock().onPlace(state, (Level) this, pos, old, false);
		return true;
	}

	public void scheduleTick(BlockPos pos, Block block, int delay) { scheduled.add(new ScheduledTick(pos, block, time + delay)); }
	/**
	 * Records the particle on server levels as well, whereas Minecraft's server level draws
	 * nothing for addParticle.
	 */
	public void addParticle(SimpleParticleType type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { drawn.add(new Drawn(type, x, y, z, 1, false)); }
}
