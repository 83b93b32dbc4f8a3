// Stand-in for the event counters of the ads SDK's media player.
package app.settings;

public class EventCounters {
}
