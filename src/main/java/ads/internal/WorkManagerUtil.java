/*
 * Binder interface for asking another process to run or schedule work with a wrapped object.
 */
package ads.internal;

import android.os.IInterface;

public interface WorkManagerUtil extends IInterface {
	void runWork(w2.IObjectWrapper wrapper);

	boolean scheduleWork(w2.IObjectWrapper wrapper, String firstArg, String secondArg);
}
