package app.compat;

/**
 * What SettingResolver.resolveSetting returns.
 */
public interface SettingResult {
}
