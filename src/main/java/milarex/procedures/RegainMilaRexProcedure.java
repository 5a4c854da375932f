/*
 * Regains blocks_left for the players in a server-side level after each level tick, at a rate set
 * by a game rule counting ticks per block. Tick events and the public execute(world) run the same
 * update, which marks changed player data for sync.
 */
package milarex.procedures;

import milarex.init.AsteroidsMilaRexModGameRules;
import milarex.network.AsteroidsMilaRexModVariables;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber
public class RegainMilaRexProcedure {
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		execute(event, event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		double cooldown = 0;
		if (!world.isClientSide()) {

			// Ticks to restore an additional block
			cooldown = world.getLevelData().getGameRules().getInt(AsteroidsMilaRexModGameRules.BLANK_BLOCK_REPLENISH_COOLDOWN);
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				if (cooldown > 0) {
					if (entityiterator.getData(AsteroidsMilaRexModVariables.PLAYER_VARIABLES).blocks_left < 10000.0) {
						AsteroidsMilaRexModVariables.PlayerVariables _vars = entityiterator.getData(AsteroidsMilaRexModVariables.PLAYER_VARIABLES);
						// With a rule of 20, each tick adds 0.05, one block per 20 ticks; the
						// below-10000 check runs before adding, so the value can end slightly past
						// 10000.
						_vars.blocks_left += 1f / cooldown;
						_vars.markSyncDirty();
					}
				} else if (cooldown != 0) {
					// Reached only for a negative rule, which refills to 10000 at once; zero turns
					// regain off.
					AsteroidsMilaRexModVariables.PlayerVariables _vars = entityiterator.getData(AsteroidsMilaRexModVariables.PLAYER_VARIABLES);
					_vars.blocks_left = 10000.0;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
