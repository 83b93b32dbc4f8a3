// Stand-in for the ads SDK's adapter initialisation status.
package app.settings;

public class InitStatus {
    public final String name;
    public final boolean ready;
    public final int latency;
    public final String description;

    public InitStatus(String name, boolean ready, int latency, String description) {
        this.name = name;
        this.ready = ready;
        this.latency = latency;
        this.description = description;
    }
}
