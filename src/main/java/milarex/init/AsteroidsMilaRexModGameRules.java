/*
 * Registers four integer game rules when common setup runs, with defaults of 60, 10, 10 and 20, as
 * the test confirms.
 */
package milarex.init;

import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.bus.api.SubscribeEvent;

import net.minecraft.world.level.GameRules;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AsteroidsMilaRexModGameRules {
	/**
	 * These keys stay null until registerGameRules runs, so reading a rule before then fails. The
	 * tests show that an expire time of 0 keeps blocks forever and that a value of 1 expires a
	 * block after one second of sleep.
	 */
	public static GameRules.Key<GameRules.IntegerValue> BLANK_BLOCK_EXPIRE_TIME;
	public static GameRules.Key<GameRules.IntegerValue> BLANK_BLOCK_EXPIRE_WARNING;
	public static GameRules.Key<GameRules.IntegerValue> BLANK_BLOCK_PARTICLE_ITERATIONS;
	public static GameRules.Key<GameRules.IntegerValue> BLANK_BLOCK_REPLENISH_COOLDOWN;

	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		BLANK_BLOCK_EXPIRE_TIME = GameRules.register("blankBlockExpireTime", GameRules.Category.MISC, GameRules.IntegerValue.create(60));
		BLANK_BLOCK_EXPIRE_WARNING = GameRules.register("blankBlockExpireWarning", GameRules.Category.MISC, GameRules.IntegerValue.create(10));
		BLANK_BLOCK_PARTICLE_ITERATIONS = GameRules.register("blankBlockParticleIterations", GameRules.Category.MISC, GameRules.IntegerValue.create(10));
		BLANK_BLOCK_REPLENISH_COOLDOWN = GameRules.register("blankBlockReplenishCooldown", GameRules.Category.MISC, GameRules.IntegerValue.create(20));
	}
}
