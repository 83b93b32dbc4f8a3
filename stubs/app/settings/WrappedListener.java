// Stand-in for the ads SDK's wrapped load listener.
package app.settings;

import com.google.android.gms.internal.ads.a2_2;

public class WrappedListener implements LoadListener {
    public final Object context;
    public final LoadListener listener;
    public final Object request;
    public final Object options;
    public final a2_2 wrapper;
    public final AdapterCallback callback;

    public WrappedListener(Object context, LoadListener listener, Object request, Object options, a2_2 wrapper,
            AdapterCallback callback) {
        this.context = context;
        this.listener = listener;
        this.request = request;
        this.options = options;
        this.wrapper = wrapper;
        this.callback = callback;
    }
}
