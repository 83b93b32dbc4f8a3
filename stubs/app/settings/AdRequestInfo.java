// Stand-in for the ads SDK's request info.
package app.settings;

public class AdRequestInfo {
}
