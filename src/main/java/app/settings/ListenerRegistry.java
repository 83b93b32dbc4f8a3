/*
 * Process-wide holder of two Registration lists, active and pending, reached through the static
 * instance. The getters hand out read-only views, so callers see later changes to the lists but
 * cannot modify them through those views; additions and removals go through the public fields
 * directly.
 */
package app.settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();

    public final ArrayList<Registration> listeners = new ArrayList<>();
    public final ArrayList<Registration> pendingListeners = new ArrayList<>();

    public final Collection<Registration> getListeners() {
        return Collections.unmodifiableCollection(this.listeners);
    }

    public final Collection<Registration> getPendingListeners() {
        return Collections.unmodifiableCollection(this.pendingListeners);
    }

    /**
     * True when at least one registration is waiting in pendingListeners; an empty list gives
     * false.
     */
    public final boolean hasPending() {
        return this.pendingListeners.size() > 0;
    }
}
