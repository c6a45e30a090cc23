/*
 * Worker that only logs under the FILTER_REMINDER tag and succeeds, passing its input data through
 * unchanged as its output. BundleTags holds the key names for message, title, click URL and date.
 */
package norvavel.tion.ru.domain.workManager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import timber.log.Timber;

public class RemindOfFilterIsEmptyWorker extends Worker {
    public RemindOfFilterIsEmptyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Timber.tag("FILTER_REMINDER").d("--doWork--");

        // Output equals input, so an observer of this work's result reads back the same keys it
        // was scheduled with.
        return Result.success(getInputData());
    }

    public static final class BundleTags {
        public static final String TAG_MESSAGE = "RemindOfFilterIsEmptyWorker.TAG_MESSAGE";
        public static final String TAG_TITLE = "RemindOfFilterIsEmptyWorker.TAG_TITLE";
        public static final String TAG_CLICK_URL = "RemindOfFilterIsEmptyWorker.TAG_CLICK_URL";
        public static final String TAG_DATE = "RemindOfFilterIsEmptyWorker.DATE";
    }
}
