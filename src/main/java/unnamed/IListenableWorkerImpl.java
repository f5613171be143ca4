/*
 * A binder interface that fixes the descriptor string by which both processes identify it.
 */
package unnamed;

import android.os.IInterface;

public interface IListenableWorkerImpl extends IInterface {
    /**
     * Evaluates to androidx.work.multiprocess.IListenableWorkerImpl. Both ends of the binder must
     * use this same descriptor.
     */
    public static final String DESCRIPTOR = "androidx$work$multiprocess$IListenableWorkerImpl".replace('$', '.');
}
