// Stand-in for a weak identity key of the desugaring runtime.
package app.settings;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakKey extends WeakReference<Throwable> {
    private final int hash;

    public WeakKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof WeakKey && get() != null && get() == ((WeakKey) other).get());
    }
}
