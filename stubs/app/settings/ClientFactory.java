// Stand-in for Google Mobile Ads' factory of remote ad clients.
package app.settings;

public final class ClientFactory {
}
