// Replacement for the rate dialog library (not served here).
package mrz07.com.betterratedialog;

public enum ShowMode {
    LAUNCH_TIMES
}
