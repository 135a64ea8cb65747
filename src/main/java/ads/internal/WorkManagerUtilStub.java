package ads.internal;

import android.os.Parcel;

import app.sdk.gb;
import app.sdk.hb;

/**
 * Receiving side of IWorkManagerUtil; codes 1 for scheduleWork and 2 for runWork must match
 * WorkManagerUtilProxy.
 */
public abstract class WorkManagerUtilStub extends gb implements WorkManagerUtil {
	public WorkManagerUtilStub() {
		super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
	}

	@Override
	public final boolean E3(int i, Parcel parcel, Parcel reply) {
		if (i == 1) {
			w2.a_2 wrapper = w2.a_2.a_3.g0(parcel.readStrongBinder());
			String firstArg = parcel.readString();
			// Arguments must be read in the order the proxy wrote them: binder, then the two
			// strings.
			String secondArg = parcel.readString();
			hb.b(parcel);
			boolean scheduleWork = scheduleWork(wrapper, firstArg, secondArg);
			reply.writeNoException();
			reply.writeInt(scheduleWork ? 1 : 0);
		} else if (i != 2) {
			// Unknown codes return false so they are not reported as handled.
			return false;
		} else {
			w2.a_2 wrapper = w2.a_2.a_3.g0(parcel.readStrongBinder());
			hb.b(parcel);
			runWork(wrapper);
			reply.writeNoException();
		}
		return true;
	}
}
