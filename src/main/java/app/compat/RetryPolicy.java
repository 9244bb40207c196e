/*
 * Decides when the next request may go out. Responses with status 2xx, 401 or 404 clear the
 * failure count; any other status raises the count and moves nextAttemptTime forward by the delay
 * from computeDelay.
 */
package app.compat;

import java.util.concurrent.TimeUnit;

public final class RetryPolicy {

	public static final long ONE_DAY_MILLIS;

	public static final long MAX_DELAY_MILLIS;

	public final Clock clock;

	public long nextAttemptTime;

	public int failureCount;

	public RetryPolicy() {
		this.clock = Clock.system();
	}

	public final boolean canRetry() {
		synchronized (this) {
			// With no recorded failures a retry is allowed at once; otherwise it is allowed only
			// after nextAttemptTime has passed.
			return this.failureCount == 0 || System.currentTimeMillis() > this.nextAttemptTime;
		}
	}

	public final synchronized void recordResponse(final int statusCode) {
		if ((statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404) {
			this.reset();
		}
		else {
			// The count is raised before computeDelay runs, so the first failure already uses an
			// exponent of 1.
			++this.failureCount;
			final long delay = this.computeDelay(statusCode);
			this.nextAttemptTime = System.currentTimeMillis() + delay;
		}
	}

	// Throttling and server errors back off exponentially with jitter; other failures wait a day.
	public final long computeDelay(final int statusCode) {
		synchronized (this) {
			if (statusCode == 429 || (statusCode >= 500 && statusCode < 600)) {
				// On the third failure this gives 8 plus a jitter of 0 to 999; the 30-minute cap
				// is reached only at 21 failures.
				final double delay = Math.pow(2.0, this.failureCount) + (long)(1000.0 * Math.random());
				return (long) Math.min(delay, RetryPolicy.MAX_DELAY_MILLIS);
			}
			return RetryPolicy.ONE_DAY_MILLIS;
		}
	}

	public final void reset() {
		synchronized (this) {
			// nextAttemptTime is left as it is, but canRetry ignores it while the count is zero.
			this.failureCount = 0;
		}
	}

	static {
		ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
		MAX_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(30L);
	}
}
