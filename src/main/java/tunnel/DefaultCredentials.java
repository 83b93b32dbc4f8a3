/*
 * Static holder for the account values; the fields are volatile so the engine's thread sees new
 * values, and setKey only assigns key.
 */
package tunnel;

/**
 * The IKEv2 account from the VPN config: user id, password, profile name and key.
 */
public final class DefaultCredentials {
    public static volatile String name;
    public static volatile String id;
    public static volatile String password;
    public static volatile String key;

    private DefaultCredentials() {
    }

    public static void setKey(String key) {
        DefaultCredentials.key = key;
    }
}
