/*
 * Checks that TaggedLogger formats a message only when arguments are given, skips blank messages,
 * and applies a pending tag to the next call only.
 */
package app.compat;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TaggedLoggerTest {

    @Test
    public void tagsAreUsedOnceBlankMessagesSkippedAndPlainMessagesKeptAsIs() {
        List<String> lines = new ArrayList<>();
        TaggedLogger logger = new TaggedLogger() {
            @Override
            public void writeLog(int level, String tag, String message) {
                lines.add(level + " " + tag + " " + message);
            }
        };

        logger.pendingTag.set("net");
        logger.error("code %d from %s", 503, "server");
        logger.warn("100% done");
        logger.pendingTag.set("lost");
        logger.info("");
        logger.debug("%s", "ready");
        // The blank info call writes nothing but still clears the lost tag. 100% done passes
        // unformatted because it has no arguments.
        assertEquals(List.of("6 net code 503 from server", "5 null 100% done", "3 null ready"), lines);
    }
}
