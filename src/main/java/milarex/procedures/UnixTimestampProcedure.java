package milarex.procedures;

public class UnixTimestampProcedure {
	public static double execute() {
		// Gives milliseconds since the epoch, not seconds.
		return System.currentTimeMillis();
	}
}
