// Stand-in for the ads SDK's version info.
package app.settings;

public class VersionInfo {
    public static VersionInfo current = new VersionInfo();
    public String name;
}
