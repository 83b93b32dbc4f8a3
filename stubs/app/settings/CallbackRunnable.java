// Stand-in for an ads-SDK callback runnable; the stand-in SDK has nothing to deliver.
package app.settings;

public class CallbackRunnable implements Runnable {
    public final Object source;
    public final Object target;

    public CallbackRunnable(Object source, Object target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
