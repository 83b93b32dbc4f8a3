// Stand-in for the ads SDK's waterfall job.
package app.settings;

import java.util.List;

public class WaterfallJob {
    public List<PendingResult> tasks;
}
