/*
 * Server side of the binder interface. It decodes incoming transactions and calls the abstract
 * runWork or scheduleWork that a subclass implements, writing the result into the reply.
 */
package ads.internal;

import android.os.Parcel;

import app.sdk.BaseStub;
import app.sdk.Codecs;

public abstract class WorkManagerUtilStub extends BaseStub implements WorkManagerUtil {
	public WorkManagerUtilStub() {
		super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
		if (i == 1) {
			w2.IObjectWrapper wrapper = w2.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
			String firstArg = parcel.readString();
			String secondArg = parcel.readString();
			Codecs.enforceNoDataAvail(parcel);
			boolean scheduleWork = scheduleWork(wrapper, firstArg, secondArg);
			reply.writeNoException();
			// The boolean travels as 1 or 0, matching the proxy's nonzero check.
			reply.writeInt(scheduleWork ? 1 : 0);
		} else if (i != 2) {
			// Returning false leaves any code other than 1 or 2 unhandled here.
			return false;
		} else {
			w2.IObjectWrapper wrapper = w2.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
			Codecs.enforceNoDataAvail(parcel);
			runWork(wrapper);
			reply.writeNoException();
		}
		return true;
	}
}
