package app.compat;

import android.util.Log;

/**
 * Base logger that attaches a pending per-thread tag and formats printf-style arguments.
 */
public abstract class TaggedLogger {

    /** Tag for the next log entry on this thread. */
    public final ThreadLocal pendingTag = new ThreadLocal();

    /**
     * Returns the pending tag and clears it.
     * @return The tag, or null if none set.
     */
    public String takePendingTag() {
        // The tag is removed once read, so it applies only to the next entry on this thread.
        String current = (String) this.pendingTag.get();
        if (current != null) {
            this.pendingTag.remove();
        }
        return current;
    }

    /** Emit one log entry. Subclasses handle the actual output. */
    public abstract void writeLog(int level, String tag, String message);

    /**
     * Get the tag, skip blank messages,
     * format printf-style, then write to output.
     *
     * @param level  log level int (3=debug, 4=info, 5=warn, 6=error)
     * @param message  raw message, may contain %s %d placeholders
     * @param args  printf-style arguments; empty = use message as-is
     */
    public final void logFormatted(int level, String message, Object... args) {
        boolean skip;
        // The tag is taken before the blank check, so a blank message still uses up the pending
        // tag.
        String tag = takePendingTag();
        if ((message == null) || (message.length() == 0)) {
            return;
        }
        else {
            // With no args the message is written as-is and a literal % is kept. With args,
            // String.format throws if the placeholders do not match.
            skip = args.length == 0;
        }
        if (!skip) {
            message = String.format(message, args);
        }
        writeLog(level, tag, message);
    }

    public void error(String str, Object... args) {
        logFormatted(Log.ERROR, str, args);
    }

    public void info(String str, Object... args) {
        logFormatted(Log.INFO, str, args);
    }

    public void debug(String str, Object... args) {
        logFormatted(Log.DEBUG, str, args);
    }

    public void warn(String str, Object... args) {
        logFormatted(Log.WARN, str, args);
    }
}
