/*
 * Delivers results to the single observer field directly, bypassing Observable's own observer list
 * and changed flag.
 */
package app.ads;

import java.util.Observable;
import java.util.Observer;

public class AdLoadNotifier extends Observable {
    public Observer observer;

    public final void notifyObserver(Object data) {
        Observer observer = this.observer;
        // With no observer attached, the notification is silently dropped.
        if(observer != null) {
            observer.update(this, data);
        }
    }
}
