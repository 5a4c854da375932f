/*
 * JUnit tests for the mod on the stubbed server. The mod loads once before any test instance
 * exists, and JUnit builds a new instance per test, so each test gets its own server and a level
 * holding the registered rules at their defaults. The helpers set a rule, place a blank block on
 * the x axis aged by some milliseconds, read the block at an x, and pick recorded particle draws
 * of one type by identity.
 */
package milarex;

import static milarex.init.AsteroidsMilaRexModGameRules.*;
import static milarex.init.AsteroidsMilaRexModParticleTypes.*;
import static milarex.network.AsteroidsMilaRexModVariables.PLAYER_VARIABLES;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;
import milarex.block.BlankBlock;
import milarex.init.AsteroidsMilaRexModBlocks;
import milarex.procedures.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AsteroidsMilaRexModTest {
	final MinecraftServer server = new MinecraftServer();
	final ServerLevel level = new ServerLevel(server);

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load(AsteroidsMilaRexMod.class);
	}

	void rule(GameRules.Key<GameRules.IntegerValue> key, int value) {
		level.getGameRules().getRule(key).set(value, server);
	}

	void place(int x, boolean waterlogged, double millisAgo) {
		BlockPos pos = new BlockPos(x, 0, 0);
		level.setBlock(pos, AsteroidsMilaRexModBlocks.BLANK_BLOCK.get().defaultBlockState().setValue(BlankBlock.WATERLOGGED, waterlogged), 3);
		CompoundTag data = level.getBlockEntity(pos).getPersistentData();
		// onPlace has already stamped placetime, so subtracting ages the block: 61500 against an
		// expire time of 60 puts it 1.5 s past expiry.
		data.putDouble("placetime", data.getDouble("placetime") - millisAgo);
	}

	Block at(int x) {
		return level.getBlockState(new BlockPos(x, 0, 0)).getBlock();
	}

	Stream<LevelAccessor.Drawn> drawn(LevelAccessor world, Supplier<?> type) {
		return world.drawn.stream().filter(drawn -> drawn.type() == type.get());
	}

	@Test
	void loadingRegistersBlockParticleTypesAndRules() {
		assertFalse(AsteroidsMilaRexModBlocks.BLANK_BLOCK.get().defaultBlockState().getValue(BlankBlock.WATERLOGGED));
		assertEquals(6, Stream.of(EXPIRE, BLANK_BREAKER, BLANK_FILLER, BLANK_AREA, WARNING, BLANK_PLACER).map(Supplier::get).distinct().count());
		GameRules rules = level.getGameRules();
		assertEquals(List.of(60, 10, 10, 20), Stream.of(BLANK_BLOCK_EXPIRE_TIME, BLANK_BLOCK_EXPIRE_WARNING, BLANK_BLOCK_PARTICLE_ITERATIONS, BLANK_BLOCK_REPLENISH_COOLDOWN).map(rules::getInt).toList());
	}

	@Test
	void placedBlankBlocksExpireAfterTheirTime() throws InterruptedException {
		rule(BLANK_BLOCK_EXPIRE_TIME, 1);
		place(0, false, 0);
		place(1, true, 0);
		server.tickServer();
		assertTrue(at(0) instanceof BlankBlock);
		// Sleeping one second passes the one-second expiry. The dry block becomes air, the
		// waterlogged one leaves water, and each draws one EXPIRE burst of count 3.
		Thread.sleep(1000);
		server.tickServer();
		assertEquals(List.of(Blocks.AIR, Blocks.WATER), List.of(at(0), at(1)));
		assertEquals(List.of(3, 3), drawn(level, EXPIRE).map(LevelAccessor.Drawn::count).toList());
	}

	@Test
	void expiryIsOffAtZeroAndSilentPastItsSecond() {
		// At 0 nothing expires, not even a block aged 1e12 ms.
		rule(BLANK_BLOCK_EXPIRE_TIME, 0);
		place(0, false, 1e12);
		server.tickServer();
		assertTrue(at(0) instanceof BlankBlock);
		rule(BLANK_BLOCK_EXPIRE_TIME, 60);
		place(2, false, 61500);
		server.tickServer();
		// Back at 60, both blocks go; both are more than a second past expiry, so neither draws a
		// particle.
		assertEquals(List.of(Blocks.AIR, Blocks.AIR), List.of(at(0), at(2)));
		assertTrue(level.drawn.isEmpty());
	}

	@Test
	void warningSquaresGrowOnExposedFacesOnly() {
		// Aged 55 s against 60, block 0 is inside the 10 s warning window, while block 1 is fresh.
		place(0, false, 55000);
		place(1, true, 0);
		server.tickServer();
		List<LevelAccessor.Drawn> warnings = drawn(level, WARNING).toList();
		// Every warning comes from the server, and none lies on x = 1.0, the face block 0 shares
		// with block 1. The highest point on block 0's x = 0 face is 0.75.
		assertTrue(warnings.stream().allMatch(drawn -> drawn.sent() && drawn.x() != 1.0));
		assertEquals(0.75, warnings.stream().filter(drawn -> drawn.x() == 0.0).mapToDouble(drawn -> drawn.y()).max().orElse(0), 0.01);
	}

	@Test
	void chainBreakClearsALayerPerTickAndStopsAtOtherBlocks() {
		for (int x = 0; x < 5; x++)
			place(x, x == 2, 0);
		level.setBlock(new BlockPos(5, 0, 0), Blocks.WATER.defaultBlockState(), 3);
		place(6, false, 0);
		// Breaking starts at x 1. That block goes at once, its neighbours go on the next tick, and
		// one more layer goes on each tick after that. The chain ends at the water at x 5, so x 6
		// survives, and the five broken blocks draw 15 breaker particles in all.
		BreakChainLoopProcedure.execute(level, 1, 0, 0);
		assertEquals(Blocks.AIR, at(1));
		assertTrue(at(0) instanceof BlankBlock && at(2) instanceof BlankBlock);
		server.tickServer();
		assertEquals(List.of(Blocks.AIR, Blocks.WATER), List.of(at(0), at(2)));
		assertTrue(at(3) instanceof BlankBlock);
		for (int tick = 0; tick < 3; tick++)
			server.tickServer();
		assertEquals(Blocks.AIR, at(4));
		assertTrue(at(6) instanceof BlankBlock);
		assertEquals(15, drawn(level, BLANK_BREAKER).mapToInt(LevelAccessor.Drawn::count).sum());
	}

	@Test
	void edgesDrawOnTheClientAndNothingElsewhere() {
		Level client = new Level(true);
		DisplayParticleEdgesProcedure.execute(client, 1, 0, 0, 0, 1, 1, 1, "breaker");
		DisplayParticleEdgesProcedure.execute(client, 1, 0, 0, 0, 1, 1, 1, null);
		DisplayParticleEdgesProcedure.execute(level, 1, 0, 0, 0, 1, 1, 1, "filler");
		// Only the client-side call with "breaker" draws anything: 25 unsent particles. A null
		// type and the server level draw nothing.
		assertEquals(25, drawn(client, BLANK_BREAKER).filter(drawn -> !drawn.sent()).count());
		assertEquals(25, client.drawn.size() + level.drawn.size());
	}

	ServerPlayer player(double blocksLeft) {
		ServerPlayer player = new ServerPlayer();
		player.getData(PLAYER_VARIABLES).blocks_left = blocksLeft;
		level.players().add(player);
		return player;
	}

	double left(Entity entity) {
		return entity.getData(PLAYER_VARIABLES).blocks_left;
	}

	@Test
	void blocksAreRegainedEachTickAndSentToTheClient() {
		ServerPlayer player = player(100);
		server.tickServer();
		// At the default cooldown of 20, a tick adds 0.05. The player-tick sync runs after the
		// level tick, so the client has the new value in the same tick.
		assertEquals(List.of(100.05, 100.05), List.of(left(player), left(player.client)));
	}

	@Test
	void regainFollowsTheCooldownRule() {
		ServerPlayer full = player(10000);
		full.client.getData(PLAYER_VARIABLES).blocks_left = 5;
		server.tickServer();
		// A player already at 10000 gains nothing and is not resent, so its client keeps the 5 set
		// by hand.
		assertEquals(List.of(10000.0, 5.0), List.of(left(full), left(full.client)));
		ServerPlayer player = player(100);
		// A cooldown of 0 stops regain.
		rule(BLANK_BLOCK_REPLENISH_COOLDOWN, 0);
		server.tickServer();
		assertEquals(100, left(player));
		// A cooldown of -1 takes the value to 10000, and that value is synced to the client.
		rule(BLANK_BLOCK_REPLENISH_COOLDOWN, -1);
		server.tickServer();
		assertEquals(10000, left(player.client));
		Level client = new Level(true);
		client.players().add(player);
		player.getData(PLAYER_VARIABLES).blocks_left = 100;
		// On a client-side level the procedure leaves the value alone.
		RegainMilaRexProcedure.execute(client);
		assertEquals(100, left(player));
	}

	@Test
	void durabilityFollowsBlocksLeft() {
		ItemStack stack = new ItemStack();
		SetDurabilityProcedure.execute(player(9997.5), stack);
		SetDurabilityProcedure.execute(null, stack);
		// 9997.5 blocks left gives damage 2; a null player then leaves the damage unchanged.
		assertEquals(2, stack.getDamageValue());
	}
}
