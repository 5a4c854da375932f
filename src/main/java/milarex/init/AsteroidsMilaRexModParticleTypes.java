/*
 * Registers six simple particle types, each with overrideLimiter false; the test checks that the
 * six holders give six distinct instances. The tests and the example count draws by comparing
 * identity with these instances.
 */
package milarex.init;

import milarex.AsteroidsMilaRexMod;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;

import net.minecraft.core.registries.Registries;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.particles.ParticleType;

public class AsteroidsMilaRexModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, AsteroidsMilaRexMod.MODID);
	/**
	 * Drawn when a block expires: the test sees one draw of count 3 for each of two expiring
	 * blocks.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> EXPIRE = REGISTRY.register("expire", () -> new SimpleParticleType(false));
	/**
	 * Drawn by chain breaking, and by DisplayParticleEdgesProcedure when it is given "breaker" on
	 * a client-side level.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLANK_BREAKER = REGISTRY.register("blank_breaker", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLANK_FILLER = REGISTRY.register("blank_filler", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLANK_AREA = REGISTRY.register("blank_area", () -> new SimpleParticleType(false));
	/**
	 * Sent from the server on the exposed faces of blocks nearing expiry.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> WARNING = REGISTRY.register("warning", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLANK_PLACER = REGISTRY.register("blank_placer", () -> new SimpleParticleType(false));
}
