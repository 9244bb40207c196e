package app.compat;

/** Continuation that stores the result and resumes the outer call. */
public final class SuspendStep extends ContinuationImpl {

    public CapturedState capturedState;

    /** The outer coroutine. */
    public final OuterScope outer;

    /** The result. */
    public Object result;

    /** State label; the sign bit marks a resumed call. */
    public int label;

    public SuspendStep(OuterScope outer, ContinuationContext continuationContext) {
        super(continuationContext);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells outer.resume this is a resumed call; the lower bits keep the
        // state label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.resume(null, 0, this);
    }
}
