/*
 * An enum whose only constant is SANDBOX1.
 */
package app.compat;

public enum SandboxType {
    SANDBOX1
}
