// Stand-in for an ads-SDK mediation listener.
package listeners;

public interface MediationListener {
}
