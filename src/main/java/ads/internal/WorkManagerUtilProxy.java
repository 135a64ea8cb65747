/*
 * Client side of the binder interface. Each call writes the interface token and arguments into a
 * Parcel and sends a transaction whose code matches the stub's dispatch: 1 for scheduleWork and 2
 * for runWork.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.sdk.BaseProxy;
import app.sdk.Codecs;

public final class WorkManagerUtilProxy extends BaseProxy implements WorkManagerUtil {
	public WorkManagerUtilProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
	}

	@Override
	public final void runWork(w2.IObjectWrapper wrapper) {
		Parcel data = obtainAndWriteInterfaceToken();
		Codecs.writeStrongBinder(data, wrapper);
		// Code 2 is sent through transactAndReadExceptionReturnVoid and no reply is read.
		transactAndReadExceptionReturnVoid(2, data);
	}

	@Override
	public final boolean scheduleWork(w2.IObjectWrapper wrapper, String firstArg, String secondArg) {
		Parcel data = obtainAndWriteInterfaceToken();
		Codecs.writeStrongBinder(data, wrapper);
		// The strings follow the binder in the same order the stub reads them back.
		data.writeString(firstArg);
		data.writeString(secondArg);
		Parcel reply = transactAndReadException(1, data);
		// Any nonzero int in the reply counts as true.
		boolean result = reply.readInt() != 0;
		reply.recycle();
		return result;
	}
}
