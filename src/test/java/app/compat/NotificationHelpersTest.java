/*
 * Under Robolectric, checks the notification helpers of SystemServiceUtils and ApiCompat: channel
 * ids and importances, channel lockscreen and badge settings, action flags, ranking fields, remote
 * input history, and listener unbind, rebind and snooze calls. Each test reads its results back
 * from the platform objects or their shadows.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.service.notification.NotificationListenerService;

import bitpit.launcher.notification.NotificationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelpersTest {

    @Test
    public void channelsHaveTheirIdsAndImportances() {
        // Each factory takes only the visible name; the id and importance come from the helper, as
        // the asserts show.
        NotificationChannel availability = SystemServiceUtils.createAvailabilityChannel("Availability");
        NotificationChannel morning = SystemServiceUtils.createMorningModeChannel("Morning");
        NotificationChannel batch = SystemServiceUtils.createBatchReminderChannel("Batch");
        assertEquals("com.google.android.gms.availability", availability.getId());
        assertEquals("morning-mode", morning.getId());
        assertEquals("batch_reminder", batch.getId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, SystemServiceUtils.importanceOf(availability));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, SystemServiceUtils.importanceOf(morning));
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, SystemServiceUtils.importanceOf(batch));

        // Both helpers change the channel in place, as the getters after them show.
        SystemServiceUtils.showOnLockscreen(batch);
        SystemServiceUtils.hideBadge(batch);
        assertEquals(Notification.VISIBILITY_PUBLIC, batch.getLockscreenVisibility());
        assertFalse(batch.canShowBadge());
    }

    @Test
    public void actionsRankingsAndRemoteInputHistory() {
        Notification.Action.Builder action = new Notification.Action.Builder(null, "Reply", null);
        // The two setters work on the builder, so the built action carries required authentication
        // and no generated replies.
        ApiCompat.setAuthenticationRequired(action, true);
        ApiCompat.setActionAllowGeneratedReplies(action, false);
        Notification.Action built = action.build();
        assertTrue(built.isAuthenticationRequired());
        assertFalse(built.getAllowGeneratedReplies());

        NotificationListenerService.Ranking ranking = new NotificationListenerService.Ranking();
        // Reflection sets the private importance field so the helper has a known value to read
        // back.
        ReflectionHelpers.setField(ranking, "mImportance", NotificationManager.IMPORTANCE_LOW);
        assertEquals(NotificationManager.IMPORTANCE_LOW, ApiCompat.getRankingImportance(ranking));
        // Nothing set a conversation shortcut, so the getter returns null.
        assertNull(ApiCompat.getConversationShortcut(ranking));

        Notification.Builder notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "batch_reminder")
                .setRemoteInputHistory(new CharSequence[] {"hello"});
        // Clearing after the builder set one entry must leave no history array in the built
        // extras.
        ApiCompat.clearRemoteInputHistory(notification);
        assertNull(notification.build().extras.getCharSequenceArray(Notification.EXTRA_REMOTE_INPUT_HISTORY));
    }

    @Test
    public void listenerIsUnboundRebindAndSnoozed() {
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        ApiCompat.unbindListener(listener);
        // Rebind takes only a component name, so its count is read from the shadow class rather
        // than from the listener instance.
        ApiCompat.rebindListener(new ComponentName(RuntimeEnvironment.getApplication(), NotificationListener.class));
        assertEquals(1, shadowOf(listener).getUnbindRequestCount());
        assertEquals(1, ShadowNotificationListenerService.getRebindRequestCount());
        // Both snooze calls only need to run without throwing; nothing is asserted about them.
        SystemServiceUtils.snoozeNotificationOnce(listener, "key");
        SystemServiceUtils.snoozeNotificationFor(listener, "key", 60000L);
    }
}
