/*
 * Holds one item's position, timing, size, priority and owner, plus a bit set of flags that the
 * StateFlags predicates decode. Every field except timestamp is fixed at construction, and each
 * predicate tests a single distinct bit, so the predicates are independent of each other.
 */
package app.compat;

/**
 * Holds the parameters, owner and behavioral flags of a single item.
 */
public final class ItemState implements StateFlags {

    /** Visibility flag. */
    static final int VISIBLE_FLAG = 0x1;

    /** Interactivity flag. */
    static final int CLICKABLE_FLAG = 0x20;

    /** Selection state indicator. */
    static final int SELECTED_FLAG = 0x80;

    /** Hidden state indicator. */
    static final int HIDDEN_FLAG = 0x100;

    /**
     * Bit set tested by the is* methods; for example 0x81 makes isVisible and isSelected true
     * while isHidden and isEnabled stay false.
     */
    public final int index;
    public final int kind;
    public final int flags;

    /**
     * The only non-final field, so it can be updated after construction while every other value
     * stays fixed.
     */
    public long timestamp;
    public final long startTime;
    public final long endTime;
    public final long duration;

    public final int width;
    public final int height;
    public final int priority;
    public final int offsetY;

    public final ItemOwner owner;

    public ItemState(int index, int kind, long timestamp, long startTime, long endTime,
                     long duration, int width, int height, int priority,
                     int offsetY, ItemOwner owner, int flags) {
        this.index = index;
        this.kind = kind;
        this.timestamp = timestamp;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.priority = priority;
        this.offsetY = offsetY;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public boolean isVisible() {
        return (flags & VISIBLE_FLAG) == VISIBLE_FLAG;
    }

    @Override
    public boolean isSelected() {
        return (flags & SELECTED_FLAG) == SELECTED_FLAG;
    }

    @Override
    public boolean isHidden() {
        return (flags & HIDDEN_FLAG) == HIDDEN_FLAG;
    }

    @Override
    public boolean isEnabled() {
        // Enabled is decided by CLICKABLE_FLAG, bit 0x20.
        return (flags & CLICKABLE_FLAG) == CLICKABLE_FLAG;
    }

    @Override
    public ItemOwner getOwner() {
        return owner;
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
