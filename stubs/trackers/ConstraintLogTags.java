// Stands for the log tag of androidx.work's constraint trackers (ConstraintTracker) under the name
// the decompiled code gives it.
package trackers;

import androidx.work.Logger;

public final class ConstraintLogTags {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    private ConstraintLogTags() {}
}
