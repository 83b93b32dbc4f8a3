// Stand-in for an ads-SDK rewarded mediation adapter.
package app.settings;

public class RewardedAdapter {
    public Object info;
}
