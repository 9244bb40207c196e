package app.compat;

import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

public abstract class StrictModeHelper {
  public static final EmptyValues empty = EmptyValues.DEFAULT;

  public static void logViolation(Violation violation) {
    if (Flags.isLoggable(Log.DEBUG)) {
      // Dereferences the field, so a null value throws here.
      violation.M9iPahaCBD5PPXfdzauePJf.getClass();
    }
  }

  // Walks up the parent chain; the default value is returned in every case.
  public static EmptyValues dispatchChain(LifecycleNode chain) {
    for (LifecycleNode node = chain; node != null; node = node.parent) {
      if (node.host != null && node.added) {
        // Only nodes that have a host and are added are checked; the walk still continues upward.
        node.requireManager();
      }
    }
    return empty;
  }
}
