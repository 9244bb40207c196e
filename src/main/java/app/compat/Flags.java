/*
 * Asks the platform Log whether this package's tag is loggable at a given level.
 */
package app.compat;

import android.util.Log;

public abstract class Flags {

    /** The log tag of this package. */
    private static final String TAG = "app.compat";

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }
}
