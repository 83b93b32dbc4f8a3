/*
 * Plain mutable state made of two SampleQueues, a count, a dirty flag and lastTime; isEmpty looks
 * only at pendingQueue, so samples held only in activeQueue do not count.
 */
package app.settings;

public final class SlidingState {
    public int count;
    public boolean dirty;
    public SampleQueue pendingQueue = new SampleQueue();
    public SampleQueue activeQueue = new SampleQueue();
    public long lastTime = -9223372036854775807L;

    public final boolean isEmpty() {
        return this.pendingQueue.isEmpty();
    }
}
