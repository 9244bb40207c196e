/*
 * Abstract continuation that fixes its context at construction and leaves invokeSuspend, result in
 * and object out, to subclasses.
 */
package app.compat;

/**
 * A continuation that is resumed through invokeSuspend.
 */
public abstract class ContinuationImpl {

    public final ContinuationContext context;

    public ContinuationImpl(ContinuationContext context) {
        this.context = context;
    }

    public abstract Object invokeSuspend(Object result);
}
