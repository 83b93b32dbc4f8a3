// Stand-in for an ads-SDK adapter version info.
package app.settings;

public class AdapterInfo {
    public int version;
}
