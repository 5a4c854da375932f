// Stand-in for Minecraft's server: a tick ticks each level, then each player, then posts ServerTickEvent.Post.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
	public final List<ServerLevel> levels = new ArrayList<>();

	public void tickServer() {
		levels.forEach(ServerLevel::tick);
		levels.forEach(level -> level.players().forEach(player -> NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player))));
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
	}
}
