package get.pregnant.fertility;

import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** Reads the hits that the analytics stand-in wrote to the log. */
final class Hits {

    static List<String> all() {
        List<String> hits = new ArrayList<String>();
        // Every message logged under Tracker.TAG, in the order logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Tracker.TAG)) {
            hits.add(item.msg);
        }
        return hits;
    }

    static String last() {
        List<String> hits = all();
        // Throws IndexOutOfBoundsException when nothing has been logged.
        return hits.get(hits.size() - 1);
    }
}
