/*
 * Re-runs pinging, fastest-server choice and grouping on the manager's stored serverData, in that
 * order, without fetching or uploading anything.
 */
package app.net;

public final class RefreshTask implements Runnable {
    public final ServerListManager owner;

    public RefreshTask(ServerListManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pingServers(owner.serverData);
        owner.chooseFastServer(owner.serverData);
        owner.groupServers(owner.serverData);
    }
}
