/*
 * Sets up the mod and runs delayed server work. The constructor puts this instance on the game
 * event bus, which is how tick receives server ticks, and attaches the block, block entity,
 * particle and attachment registers to the mod bus. After each server tick, every queued count
 * drops by one, and the actions that reach zero run and then leave the queue.
 */
package milarex;

import milarex.network.AsteroidsMilaRexModVariables;
import milarex.init.AsteroidsMilaRexModParticleTypes;
import milarex.init.AsteroidsMilaRexModBlocks;
import milarex.init.AsteroidsMilaRexModBlockEntities;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.List;
import java.util.Collection;
import java.util.ArrayList;
import java.util.AbstractMap;

import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.fml.common.Mod;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.bus.api.IEventBus;

@Mod("asteroids_mila_rex")
public class AsteroidsMilaRexMod {
	public static final String MODID = "asteroids_mila_rex";

	public AsteroidsMilaRexMod(IEventBus modEventBus) {
		NeoForge.EVENT_BUS.register(this);
		AsteroidsMilaRexModBlocks.REGISTRY.register(modEventBus);
		AsteroidsMilaRexModBlockEntities.REGISTRY.register(modEventBus);
		AsteroidsMilaRexModParticleTypes.REGISTRY.register(modEventBus);
		AsteroidsMilaRexModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * A count of 1 runs at the end of the next server tick; a count of 0 or less never equals 0
	 * after decrementing, so that action never runs.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		actions.forEach(e -> e.getKey().run());
		workQueue.removeAll(actions);
	}
}
