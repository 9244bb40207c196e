/*
 * Mutable parent, host and added fields form the chain; subclasses implement requireManager.
 */
package app.compat;

/**
 * One node of a parent chain walked by StrictModeHelper.dispatchChain; the library's caller
 * extends it.
 */
public abstract class LifecycleNode {

    public LifecycleNode parent;

    public Object host;

    public boolean added;

    public abstract Object requireManager();
}
