/*
 * An immutable event of two final fields; type is not checked, so values outside 0 to 2 pass
 * through.
 */
package event;

/**
 * What happened to a placement's ads, sent to the observer of the placement's tag (name): type 0
 * closed or nothing to show, 1 loaded, 2 no pack loaded.
 */
public class AdResultEvent {
    public final int type;
    public final String name;

    public AdResultEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
