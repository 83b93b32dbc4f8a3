// Stand-in for Google Mobile Ads' internal initialization listener.
package app.settings;

public class lv {
}
