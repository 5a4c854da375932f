// Example: does the host's part with the stand-in; prints each tick's blocks (B blank, ~ water, . air): a row
// that expires, its middle one waterlogged, and a column broken as a chain; then particles and blocks_left.
import static milarex.init.AsteroidsMilaRexModParticleTypes.*;
import static milarex.network.AsteroidsMilaRexModVariables.PLAYER_VARIABLES;

import java.util.List;
import milarex.AsteroidsMilaRexMod;
import milarex.block.BlankBlock;
import milarex.init.*;
import milarex.procedures.BreakChainLoopProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.neoforged.fml.ModLoader;

/**
 * Drives the mod through the stubbed server. It sets up one level and one player with 9000 blocks
 * left, cuts expiry to one second and places six blank blocks: a row at x 0 to 2 and a three-high
 * column at x 5. A chain break starts at the column's foot before any tick. Then 24 ticks run 50
 * ms apart, so about 1.2 s of wall time passes, which is past the one-second expiry.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// Loading must come before the level is built, because a level copies the game rules
		// registered at that moment; without this order the rule set below would not exist.
		ModLoader.load(AsteroidsMilaRexMod.class);
		MinecraftServer server = new MinecraftServer();
		ServerLevel level = new ServerLevel(server);
		ServerPlayer player = new ServerPlayer();
		level.players().add(player);
		player.getData(PLAYER_VARIABLES).blocks_left = 9000;
		level.getGameRules().getRule(AsteroidsMilaRexModGameRules.BLANK_BLOCK_EXPIRE_TIME).set(1, server);
		List<BlockPos> placed = List.of(new BlockPos(0, 0, 0), new BlockPos(1, 0, 0), new BlockPos(2, 0, 0), new BlockPos(5, 0, 0), new BlockPos(5, 1, 0), new BlockPos(5, 2, 0));
		for (BlockPos pos : placed)
			level.setBlock(pos, AsteroidsMilaRexModBlocks.BLANK_BLOCK.get().defaultBlockState().setValue(BlankBlock.WATERLOGGED, pos.getX() == 1), 3);
		BreakChainLoopProcedure.execute(level, 5, 0, 0);
		for (int tick = 1; tick <= 24; tick++) {
			server.tickServer();
			String blocks = placed.stream().map(pos -> level.getBlockState(pos).getBlock() instanceof BlankBlock ? "B" : level.isEmptyBlock(pos) ? "." : "~").reduce("", String::concat);
			System.out.printf("tick %2d: %s; particles expire %d warning %d blank_breaker %d; blocks_left %.2f (client %.2f)%n", tick, blocks, count(level, EXPIRE.get()), count(level, WARNING.get()),
					count(level, BLANK_BREAKER.get()), player.getData(PLAYER_VARIABLES).blocks_left, player.client.getData(PLAYER_VARIABLES).blocks_left);
			Thread.sleep(50);
		}
	}

	/**
	 * Sums the count field of the matching draws, since one recorded draw may stand for several
	 * particles.
	 */
	static int count(ServerLevel level, Object type) {
		return level.drawn.stream().filter(drawn -> drawn.type() == type).mapToInt(drawn -> drawn.count()).sum();
	}
}
