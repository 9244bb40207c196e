/*
 * Abstract continuation holding a fixed context; subclasses implement resumeWith, which may pass
 * any checked exception to its caller.
 */
package app.compat;

/**
 * A continuation that is resumed through resumeWith, which may throw.
 */
public abstract class ResumableContinuation {

    public final ContinuationContext context;

    public ResumableContinuation(ContinuationContext context) {
        this.context = context;
    }

    public abstract Object resumeWith(Object result) throws Exception;
}
