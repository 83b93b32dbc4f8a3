// Stand-in for Google Mobile Ads' registry of its client factories.
package app.settings;

public final class AdClients {
    public static final AdClients instance = new AdClients();

    public final ClientFactory clientFactory = new ClientFactory();
}
