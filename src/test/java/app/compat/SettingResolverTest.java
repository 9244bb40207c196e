/*
 * Checks that resolveSetting passes a valid key and its default to createSetting and returns that
 * result, and answers an invalid key itself without calling it.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SettingResolverTest {

    @Test
    public void validKeysReachCreateSettingAndInvalidOnesGetTheFixedValue() {
        List<String> created = new ArrayList<>();
        SettingValue preference = new SettingValue(1, SandboxType.SANDBOX1);
        // Keys count as valid only with the pref_ prefix, and every createSetting call is logged
        // as key=default.
        SettingResolver resolver = new SettingResolver() {
            @Override
            public boolean isValidKey(String key) {
                return key.startsWith("pref_");
            }

            @Override
            public SettingValue createSetting(String key, String defaultValue) {
                created.add(key + "=" + defaultValue);
                return preference;
            }
        };

        assertSame(preference, resolver.resolveSetting("pref_theme", "dark"));
        // The returned value has kind 2 in SANDBOX1, and created below shows createSetting ran
        // only for pref_theme.
        SettingValue fixed = (SettingValue) resolver.resolveSetting("theme", "dark");
        assertEquals(2, fixed.kind);
        assertSame(SandboxType.SANDBOX1, fixed.sandboxType);
        assertEquals(List.of("pref_theme=dark"), created);
    }
}
