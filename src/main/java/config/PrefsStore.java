/*
 * launcherActivity is static and volatile, so a class set at start is visible to all threads.
 */
package config;

/**
 * Settings of the VPN layer that the app gives at start: the activity that the status notification opens.
 */
public final class PrefsStore {
    public static final PrefsStore instance = new PrefsStore();
    public static volatile Class<?> launcherActivity;

    private PrefsStore() {
    }
}
