// Stand-in for the ads SDK's signals adapter.
package app.settings;

public class SignalAdapter {
    public Object receiver;
}
