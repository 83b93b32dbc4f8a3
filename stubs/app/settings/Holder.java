// Stand-in for an ads-SDK value holder.
package app.settings;

public class Holder {
    public final int value;

    public Holder(int value) {
        this.value = value;
    }
}
