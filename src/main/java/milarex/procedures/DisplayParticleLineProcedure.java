/*
 * Draws a straight row of particles from pos1 to pos2 and picks the particle by type: breaker,
 * filler, area and warning each map to their own particle, and any other string maps to the placer
 * one. Warning particles are sent from a ServerLevel, and the rest go through addParticle. Only
 * the first of x, y, z on which the points differ is stepped, while the other two stay at pos1's
 * values, so callers pass lines parallel to an axis.
 */
package milarex.procedures;

import milarex.init.AsteroidsMilaRexModParticleTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class DisplayParticleLineProcedure {
	public static void execute(LevelAccessor world, double iterations, double pos1x, double pos1y, double pos1z, double pos2x, double pos2y, double pos2z, String type) {
		if (type == null)
			return;
		// Every particle is placed 0.5 further along each axis than the computed point, so
		// whole-number inputs land on block centres.
		double pos = 0;
		// With iterations 0 the count is 1, so a single particle is drawn at pos1 whatever the
		// distance.
		if (!(pos1x == pos2x)) {
			pos = pos1x;
			// The count is (int)(distance * iterations + 1), one particle every 1/iterations
			// starting at pos1. For example, distance 0.5 with iterations 8 gives (int)(5.0) = 5
			// particles at offsets 0, 0.125, 0.25, 0.375 and 0.5, including both ends.
			for (int index0 = 0; index0 < (int) (Math.abs(pos1x - pos2x) * iterations + 1); index0++) {
				if (type.equals("breaker")) {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_BREAKER.get(), pos + 0.5, pos1y + 0.5, pos1z + 0.5, 0, 0, 0);
				} else if (type.equals("filler")) {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_FILLER.get(), pos + 0.5, pos1y + 0.5, pos1z + 0.5, 0, 0, 0);
				} else if (type.equals("area")) {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_AREA.get(), pos + 0.5, pos1y + 0.5, pos1z + 0.5, 0, 0, 0);
				} else if (type.equals("warning")) {
					if (world instanceof ServerLevel _level) {
						// A count of 1 with zero spread and zero speed puts exactly one particle
						// at the point.
						_level.sendParticles(AsteroidsMilaRexModParticleTypes.WARNING.get(), pos + 0.5, pos1y + 0.5, pos1z + 0.5, 1, 0, 0, 0, 0);
					}
				} else {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_PLACER.get(), pos + 0.5, pos1y + 0.5, pos1z + 0.5, 0, 0, 0);
				}
				// The direction is chosen again on every step by comparing the current value with
				// the target, so the row runs from pos1 toward pos2 whichever is larger.
				if (pos > pos2x)
					pos -= (1 / iterations);
				else
					pos += (1 / iterations);
			}
		} else if (!(pos1y == pos2y)) {
			pos = pos1y;
			for (int index1 = 0; index1 < (int) (Math.abs(pos1y - pos2y) * iterations + 1); index1++) {
				if (type.equals("breaker")) {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_BREAKER.get(), pos1x + 0.5, pos + 0.5, pos1z + 0.5, 0, 0, 0);
				} else if (type.equals("filler")) {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_FILLER.get(), pos1x + 0.5, pos + 0.5, pos1z + 0.5, 0, 0, 0);
				} else if (type.equals("area")) {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_AREA.get(), pos1x + 0.5, pos + 0.5, pos1z + 0.5, 0, 0, 0);
				} else if (type.equals("warning")) {
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(AsteroidsMilaRexModParticleTypes.WARNING.get(), pos1x + 0.5, pos + 0.5, pos1z + 0.5, 1, 0, 0, 0, 0);
					}
				} else {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_PLACER.get(), pos1x + 0.5, pos + 0.5, pos1z + 0.5, 0, 0, 0);
				}
				if (pos > pos2y)
					pos -= (1 / iterations);
				else
					pos += (1 / iterations);
			}
		} else if (!(pos1z == pos2z)) {
			pos = pos1z;
			for (int index2 = 0; index2 < (int) (Math.abs(pos1z - pos2z) * iterations + 1); index2++) {
				if (type.equals("breaker")) {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_BREAKER.get(), pos1x + 0.5, pos1y + 0.5, pos + 0.5, 0, 0, 0);
				} else if (type.equals("filler")) {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_FILLER.get(), pos1x + 0.5, pos1y + 0.5, pos + 0.5, 0, 0, 0);
				} else if (type.equals("area")) {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_AREA.get(), pos1x + 0.5, pos1y + 0.5, pos + 0.5, 0, 0, 0);
				} else if (type.equals("warning")) {
					if (world instanceof ServerLevel _level) {
						_level.sendParticles(AsteroidsMilaRexModParticleTypes.WARNING.get(), pos1x + 0.5, pos1y + 0.5, pos + 0.5, 1, 0, 0, 0, 0);
					}
				} else {
					world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_PLACER.get(), pos1x + 0.5, pos1y + 0.5, pos + 0.5, 0, 0, 0);
				}
				if (pos > pos2z)
					pos -= (1 / iterations);
				else
					pos += (1 / iterations);
			}
		} else {
			// When pos1 and pos2 are equal, one particle is drawn at that point.
			if (type.equals("breaker")) {
				world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_BREAKER.get(), pos1x + 0.5, pos1y + 0.5, pos1z + 0.5, 0, 0, 0);
			} else if (type.equals("filler")) {
				world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_FILLER.get(), pos1x + 0.5, pos1y + 0.5, pos1z + 0.5, 0, 0, 0);
			} else if (type.equals("area")) {
				world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_AREA.get(), pos1x + 0.5, pos1y + 0.5, pos1z + 0.5, 0, 0, 0);
			} else if (type.equals("warning")) {
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(AsteroidsMilaRexModParticleTypes.WARNING.get(), pos1x + 0.5, pos1y + 0.5, pos1z + 0.5, 1, 0, 0, 0, 0);
				}
			} else {
				world.addParticle(AsteroidsMilaRexModParticleTypes.BLANK_PLACER.get(), pos1x + 0.5, pos1y + 0.5, pos1z + 0.5, 0, 0, 0);
			}
		}
	}
}
