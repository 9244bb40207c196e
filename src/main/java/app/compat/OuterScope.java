/*
 * A single-method interface; the continuation test shows SuspendStep.invokeSuspend returning what
 * resume returns.
 */
package app.compat;

/**
 * The outer call that a SuspendStep resumes; the library's caller implements it.
 */
public interface OuterScope {

    Object resume(Object arg, int flags, SuspendStep step);
}
