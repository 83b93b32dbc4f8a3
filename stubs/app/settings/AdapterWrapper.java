// Stand-in for an ads-SDK mediation adapter wrapper.
package app.settings;

import wrapper.ObjectBox;

public class AdapterWrapper {
    public Delegate delegate;
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface Delegate {
        void show();

        void showWithContext(ObjectBox<?> context);
    }
}
