/*
 * Immutable: the constructor sets the int type, the identifier and four boxed values, which is
 * what lets null stand for a part left out.
 */
package app.compat;

/**
 * One change applied by UsageTracker.applyUpdate; a null value leaves that part unchanged.
 */
public final class UpdateEvent {

    public final int type;

    /**
     * Typed as Object; Example passes a DefaultIndexSource lambda together with type 0.
     */
    public final Object identifier;

    public final Boolean visible;

    public final Boolean active;

    public final Long timestamp;

    public final Long seenAt;

    public UpdateEvent(int type, Object identifier, Boolean visible, Boolean active, Long timestamp, Long seenAt) {
        this.type = type;
        this.identifier = identifier;
        this.visible = visible;
        this.active = active;
        this.timestamp = timestamp;
        this.seenAt = seenAt;
    }
}
