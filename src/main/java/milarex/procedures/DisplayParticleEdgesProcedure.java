/*
 * Draws the twelve edges of the axis-aligned box whose opposite corners are pos1 and pos2, each
 * edge as one DisplayParticleLineProcedure call.
 */
package milarex.procedures;

import net.minecraft.world.level.LevelAccessor;

public class DisplayParticleEdgesProcedure {
	public static void execute(LevelAccessor world, double iterations, double pos1x, double pos1y, double pos1z, double pos2x, double pos2y, double pos2z, String type) {
		if (type == null)
			return;
		// Only warning runs off the client, because the line procedure sends warning particles
		// from a ServerLevel, while the other types go through addParticle.
		if ((type.equals("warning")) || world.isClientSide()) {
			// Each edge runs along one axis and is skipped when the corners share that coordinate.
			// For a flat box, such as the face squares from BlankBlockTickProcedure, only the
			// rectangle's outline is left.
			if (!(pos1x == pos2x))
				DisplayParticleLineProcedure.execute(world, iterations, pos1x, pos1y, pos1z, pos2x, pos1y, pos1z, type);
			if (!(pos1y == pos2y))
				DisplayParticleLineProcedure.execute(world, iterations, pos1x, pos1y, pos1z, pos1x, pos2y, pos1z, type);
			if (!(pos1z == pos2z))
				DisplayParticleLineProcedure.execute(world, iterations, pos1x, pos1y, pos1z, pos1x, pos1y, pos2z, type);
			if (!(pos1x == pos2x))
				DisplayParticleLineProcedure.execute(world, iterations, pos1x, pos2y, pos2z, pos2x, pos2y, pos2z, type);
			if (!(pos1y == pos2y))
				DisplayParticleLineProcedure.execute(world, iterations, pos2x, pos1y, pos2z, pos2x, pos2y, pos2z, type);
			if (!(pos1z == pos2z))
				DisplayParticleLineProcedure.execute(world, iterations, pos2x, pos2y, pos1z, pos2x, pos2y, pos2z, type);
			if (!(pos1z == pos2z))
				DisplayParticleLineProcedure.execute(world, iterations, pos2x, pos1y, pos1z, pos2x, pos1y, pos2z, type);
			if (!(pos1y == pos2y))
				DisplayParticleLineProcedure.execute(world, iterations, pos2x, pos1y, pos1z, pos2x, pos2y, pos1z, type);
			if (!(pos1z == pos2z))
				DisplayParticleLineProcedure.execute(world, iterations, pos1x, pos2y, pos1z, pos1x, pos2y, pos2z, type);
			if (!(pos1x == pos2x))
				DisplayParticleLineProcedure.execute(world, iterations, pos1x, pos2y, pos1z, pos2x, pos2y, pos1z, type);
			if (!(pos1y == pos2y))
				DisplayParticleLineProcedure.execute(world, iterations, pos1x, pos1y, pos2z, pos1x, pos2y, pos2z, type);
			if (!(pos1x == pos2x))
				DisplayParticleLineProcedure.execute(world, iterations, pos1x, pos1y, pos2z, pos2x, pos1y, pos2z, type);
			// A zero-length line puts one particle at pos2; this is the only particle drawn when
			// both corners are equal.
			DisplayParticleLineProcedure.execute(world, iterations, pos2x, pos2y, pos2z, pos2x, pos2y, pos2z, type);
		}
	}
}
