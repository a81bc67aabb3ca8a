/*
 * Declares string constants for the FLASHLIGHT and WRITE_SECURE_SETTINGS permission names in a
 * nested permission class.
 */
package pearl.love.lockscreen;

public final class Manifest {
  public static final class permission {
    public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    public static final String WRITE_SECURE_SETTINGS = "android.permission.WRITE_SECURE_SETTINGS";
  }
}
