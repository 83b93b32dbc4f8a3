// Stand-in for the ads SDK's response info.
package app.settings;

public class AdResponseInfo {
}
