/*
 * Checks how RetryPolicy moves its failure count and next attempt time after each response status.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RetryPolicyTest {

    @Test
    public void successAndFinalAnswersEndTheBackoff() {
        RetryPolicy policy = new RetryPolicy();
        assertTrue(policy.canRetry());
        for (int status : new int[] {200, 299, 401, 404}) {
            // A 403 blocks retrying; then each of 200, 299, 401 and 404 must reset the count to 0
            // and allow a retry again.
            policy.recordResponse(403);
            assertFalse(policy.canRetry());
            policy.recordResponse(status);
            assertEquals(0, policy.failureCount);
            assertTrue(policy.canRetry());
        }
    }

    @Test
    public void throttlingAndServerErrorsBackOffUnderTheCapAndOtherFailuresWaitADay() {
        RetryPolicy policy = new RetryPolicy();
        long before = System.currentTimeMillis();
        policy.recordResponse(429);
        policy.recordResponse(503);
        assertEquals(2, policy.failureCount);
        long wait = policy.nextAttemptTime - before;
        // After 429 then 503, the next attempt falls from 4 ms to just under 2004 ms after the
        // time read before them.
        assertTrue(wait >= 4 && wait < 1004 + 1000);

        policy.failureCount = 40;
        // With 40 failures, a 500 hits the 30-minute cap of 1,800,000 ms, while 600 gets a flat
        // day of 86,400,000 ms.
        assertEquals(30 * 60 * 1000, policy.computeDelay(500));
        assertEquals(24 * 60 * 60 * 1000, policy.computeDelay(600));
    }
}
