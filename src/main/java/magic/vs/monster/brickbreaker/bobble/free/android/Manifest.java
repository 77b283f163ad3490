/*
 * Holds the C2D_MESSAGE permission name as a constant, built from this package's name followed by
 * .permission.C2D_MESSAGE.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

public final class Manifest
{
	public static final class permission
	{
		public static final String C2D_MESSAGE = "magic.vs.monster.brickbreaker.bobble.free.android.permission.C2D_MESSAGE";
	}
}
