package milarex.procedures;

public class UnixTimestampProcedure {
	public static double execute() {
		// Gives milliseconds since the epoch, not seconds; dividing by 1 changes nothing.
		return System.currentTimeMillis() / 1L;
	}
}
