/*
 * Holds configuration values in a map and fills in defaults the first time a value is read;
 * loading and reading both hold the instance lock.
 */
package app.compat;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoteConfig {

	public final HashMap values;

	public final AtomicBoolean defaultsLoaded;

	public RemoteConfig() {
		values = new HashMap();
		defaultsLoaded = new AtomicBoolean(false);
	}

	public final synchronized void loadDefaults() {
		values.put("assetOnlyUpdates", Boolean.FALSE);
		defaultsLoaded.set(true);
	}

	public final boolean isAssetOnlyUpdates() {
		synchronized (this) {
			// Defaults load lazily on the first read, under the same lock as the lookup, so they
			// are loaded before the value is checked.
			if (!defaultsLoaded.get()) {
				loadDefaults();
			}
			final Object assetOnlyUpdates = values.get("assetOnlyUpdates");
			// A missing or non-Boolean entry falls through to false.
			if (assetOnlyUpdates instanceof Boolean) {
				return (Boolean) assetOnlyUpdates;
			}
		}
		return false;
	}
}
