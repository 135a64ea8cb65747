package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.sdk.fb;
import app.sdk.hb;

/**
 * Client side of the IWorkManagerUtil binder interface; transaction codes 1 and 2 must match
 * WorkManagerUtilStub.
 */
public final class WorkManagerUtilProxy extends fb implements WorkManagerUtil {
	public WorkManagerUtilProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
	}

	@Override
	public final void runWork(w2.a_2 wrapper) {
		Parcel data = I();
		hb.e(data, wrapper);
		// Code 2 is sent through k0 and no reply is read.
		k0(2, data);
	}

	@Override
	public final boolean scheduleWork(w2.a_2 wrapper, String firstArg, String secondArg) {
		Parcel data = I();
		hb.e(data, wrapper);
		data.writeString(firstArg);
		data.writeString(secondArg);
		Parcel reply = g0(1, data);
		// A nonzero int in the reply means true; the reply parcel is recycled after that read.
		boolean result = reply.readInt() != 0;
		reply.recycle();
		return result;
	}
}
