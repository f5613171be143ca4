/*
 * Runs one locale job chosen by the mode byte given at construction. Mode 0 pushes stored language
 * tags to the system on Android 13 and later, then marks syncing done; mode 1 delegates to
 * AppLocaleManager.syncLocales. Mode 2 hands a mode-3 task to a fresh single-thread executor, and
 * mode 3 or any other value enqueues a WorkTask through MessageSender.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleSyncTask implements Runnable {
    public final byte mode;
    public final Context context;

    public LocaleSyncTask(Context context, byte mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                {
                    int sdk = Build.VERSION.SDK_INT;
                    // Below Android 13 nothing is pushed, but synced is still set at the end of
                    // this case.
                    if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                        ComponentName name = new ComponentName(context,
                                "androidx.appcompat.app.AppLocalesMetadataHolderService");
                        // Hands the stored language tags to the system locale service once, then enables the component
                        if (context.getPackageManager().getComponentEnabledSetting(name) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                            LocaleListWrapper locales;
                            if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                                // A null result from systemLocales counts as an empty list.
                                Object systemLocales = AppLocaleManager.systemLocales();
                                if (systemLocales != null) {
                                    locales = LocaleListWrapper.wrap(ApiHelper.localeListOf(systemLocales));
                                } else {
                                    locales = LocaleListWrapper.EMPTY;
                                }
                            } else {
                                locales = AppLocaleManager.storedLocales;
                                if (locales == null) {
                                    locales = LocaleListWrapper.EMPTY;
                                }
                            }
                            // Stored tags are pushed only when the system reports no app locales,
                            // so an existing system-level choice is not overwritten.
                            if (locales.delegate.locales.isEmpty()) {
                                // LocaleStore.readLanguageTags supplies the tags, which
                                // LocaleList.forLanguageTags parses into a list.
                                String tags = LocaleStore.readLanguageTags(context);
                                // A null service skips the push, but the component is still enabled.
                                Object localeService = context.getSystemService(Context.LOCALE_SERVICE);
                                if (localeService != null) {
                                    ApiHelper.setLocales(localeService, LocaleList.forLanguageTags(tags));
                                }
                            }
                            // Enabling the component does not restart the process.
                            context.getPackageManager().setComponentEnabledSetting(name,
                                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                        }
                    }
                    // Set on every path through mode 0, including when the component was already
                    // enabled or the SDK is older.
                    AppLocaleManager.synced = true;
                    return;
                }
            case 1:
                AppLocaleManager.syncLocales(context);
                return;
            case 2:
                {
                    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // Core size 0 and a keep-alive of 0 ms let the single worker thread end once
                    // the queue is drained; each mode-2 run creates its own executor.
                    new ThreadPoolExecutor(0, 1, 0L, unit, queue).execute(new LocaleSyncTask(context, (byte) 3));
                    return;
                }
            default:
                // Also reached by the mode-3 task from mode 2, so on that path the enqueue runs on
                // the executor's thread.
                MessageSender.enqueue(context, new WorkTask((byte) 2), MessageSender.defaultPolicy, false);
                return;
        }
    }
}
