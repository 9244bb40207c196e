package app.compat;

import java.util.HashMap;

/**
 * Timestamps or timestamp lists by index.
 */
public class TimestampMap extends HashMap {
}
