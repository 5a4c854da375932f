// Stand-in for FML's loader: constructs the mod, registers its @EventBusSubscriber classes, posts setup events.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Registers every annotated class under the mod's package with no mod id or side filter, and posts
 * one RegisterEvent, where NeoForge posts one per registry.
 */
public class ModLoader {
	public static void load(Class<?> mod) throws Exception {
		IEventBus modBus = BusBuilder.builder().build();
		mod.getConstructor(IEventBus.class).newInstance(modBus);
		Path root = Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Path> files;
		try (Stream<Path> walk = Files.walk(root.resolve(mod.getPackageName().replace(".", "/")))) {
			files = walk.filter(file -> file.toString().endsWith(".class")).toList();
		}
		for (Path file : files) {
			Class<?> subscriber = Class.forName(root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), "."));
			EventBusSubscriber marked = subscriber.getAnnotation(EventBusSubscriber.class);
			if (marked != null)
				(marked.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
		}
		modBus.post(new RegisterEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new FMLCommonSetupEvent());
	}
}
