// Stand-in for the Facebook SDK's settings (FacebookSdk): the application id.
package social;

public class FacebookSettings {
    public static String appId;
}
