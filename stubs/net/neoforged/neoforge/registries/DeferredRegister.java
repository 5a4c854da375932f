// Stand-in for NeoForge's DeferredRegister: makes its entries on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final String namespace;
	private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();
	private DeferredRegister(String namespace) { this.namespace = namespace; }
	/**
	 * Registry key ignored.
	 */
	public static <T> DeferredRegister<T> create(ResourceKey<?> registry, String namespace) { return new DeferredRegister<>(namespace); }

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
		DeferredHolder<T, I> holder = new DeferredHolder<>(namespace + ":" + name, factory);
		entries.add(holder);
		return holder;
	}

	/**
	 * Binds on every RegisterEvent, whatever the registry; NeoForge's matches its own.
	 */
	public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach(holder -> holder.bind())); }
}
