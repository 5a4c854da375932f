// Stand-in for Minecraft's ServerLevel: a tick runs due block ticks, then posts LevelTickEvent.Post.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * Adds itself to the server's level list when built, which is how the server's tick reaches it.
 */
public class ServerLevel extends Level {
	public ServerLevel(MinecraftServer server) {
		super(false);
		server.levels.add(this);
	}

	public void tick() {
		time++;
		List<ScheduledTick> due = scheduled.stream().filter(tick -> tick.due() <= time).toList();
		scheduled.removeAll(due);
		// The random source passed to tick is null here, unlike Minecraft, which passes the
		// level's random.
		for (ScheduledTick tick : due)
			if (getBlockState(tick.pos()).getBlock() == tick.block())
				tick.block().tick(getBlockState(tick.pos()), this, tick.pos(), null);
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
	}

	/**
	 * Keeps one record for the whole burst and ignores spread and speed; it returns count, while
	 * Minecraft's returns how many players were sent the packet.
	 */
	public int sendParticles(SimpleParticleType type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		drawn.add(new Drawn(type, x, y, z, count, true));
		return count;
	}
}
