/*
 * Resolves a setting key to a value: subclasses decide which keys are valid and build their
 * values, and resolveSetting picks between that and a fixed fallback.
 */
package app.compat;

import android.content.SharedPreferences;

public abstract class SettingResolver {

    public abstract boolean isValidKey(String key);

    public abstract SettingValue createSetting(String key, String defaultValue);

    /**
     * Returns no listener by default; subclasses may override to supply one.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener getChangeListener() {return null;}

    /**
     * Final so every subclass keeps the same check order: isValidKey first, createSetting only for
     * accepted keys.
     */
    public final SettingResult resolveSetting(String key, String defaultValue) {
        SettingValue preferenceSetting;
        if (this.isValidKey(key)) {
            preferenceSetting = this.createSetting(key, defaultValue);
        } else {
            preferenceSetting = new SettingValue(2, SandboxType.SANDBOX1);
        }
        return preferenceSetting;
    }
}
