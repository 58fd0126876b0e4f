package nope;

public final class MathUtil {
	// Brings an angle in degrees into [-180, 180)
	public static double wrapAngle(double angle) {
		angle %= 360.0;
		if (angle >= 180.0)
			angle -= 360.0;
		if (angle < -180.0)
			angle += 360.0;
		return angle;
	}
}
