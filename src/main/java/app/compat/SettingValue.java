/*
 * A SettingResult carrying an int kind and a SandboxType, both fixed at construction.
 */
package app.compat;

public class SettingValue implements SettingResult {

    public final int kind;

    public final SandboxType sandboxType;

    public SettingValue(int kind, SandboxType sandboxType) {
        this.kind = kind;
        this.sandboxType = sandboxType;
    }
}
