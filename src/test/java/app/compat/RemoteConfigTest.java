/*
 * Checks that isAssetOnlyUpdates reads the assetOnlyUpdates entry of the public values map and
 * gives false when the entry is absent.
 */
package app.compat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RemoteConfigTest {

    @Test
    public void assetOnlyUpdatesIsFalseByDefaultThenReadsWhatIsPut() {
        RemoteConfig config = new RemoteConfig();
        assertFalse(config.isAssetOnlyUpdates());
        config.values.put("assetOnlyUpdates", Boolean.TRUE);
        assertTrue(config.isAssetOnlyUpdates());
        // Only a Boolean counts, so the string "true" reads as false.
        config.values.put("assetOnlyUpdates", "true");
        assertFalse(config.isAssetOnlyUpdates());
    }
}
