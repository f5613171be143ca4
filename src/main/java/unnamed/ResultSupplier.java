/*
 * Callback interface whose supply() produces a WorkManager worker Result.
 */
package unnamed;

import androidx.work.ListenableWorker.Result;

public interface ResultSupplier {
    Result supply();
}
