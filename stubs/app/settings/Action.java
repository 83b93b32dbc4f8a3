// Stand-in for an ads-SDK internal callback.
package app.settings;

public interface Action {
    void perform();
}
