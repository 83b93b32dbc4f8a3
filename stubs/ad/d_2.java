package ad;

import java.util.logging.Logger;

import okhttp3.internal.concurrent.TaskRunner;

// Stands in for OkHttp's internal TaskRunner under its shrunk name: i_3 is the runner's logger.
public final class d_2 {
    public static final Logger i_3 = Logger.getLogger(TaskRunner.class.getName());
}
