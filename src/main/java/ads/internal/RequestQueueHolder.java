package ads.internal;

import android.content.Context;

import java.io.File;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import app.sdk.c6;
import app.sdk.f50;
import app.sdk.h50;
import app.sdk.SdkLogger;
import app.sdk.j6;
import app.sdk.ku1;
import app.sdk.FlagRegistry;
import app.sdk.n6;
import app.sdk.s5;
import app.sdk.z4;

/**
 * Holds one request queue shared by every instance; the constructor only builds it once and later
 * instances reuse it.
 */
@ParametersAreNonnullByDefault
public final class RequestQueueHolder {
	public static final Object LOCK = new Object();
	public static s5 queue;

	/**
	 * The application context is preferred so the static queue does not keep an activity alive;
	 * the passed context is kept when it has none.
	 */
	public RequestQueueHolder(Context context) {
		if (context.getApplicationContext() != null) {
			context = context.getApplicationContext();
		}
		// Creation happens under LOCK so two threads constructing at once cannot both build a
		// queue.
		synchronized (LOCK) {
			if (queue == null) {
				FlagRegistry.init(context);
				s5 queue;
				// The FlagRegistry.c3 flag picks between an HttpStack with a file cache under "admob_volley"
				// in the cache directory and a c6 stack with an r0.a_2 cache.
				if (((Boolean) x1.AdsClient.instance.flags.get(FlagRegistry.c3)).booleanValue()) {
					HttpStack volleyHttpStack = new HttpStack(context, new n6());
					File cacheDir = new File(context.getCacheDir(), "admob_volley");
					queue = new s5(new j6(cacheDir), volleyHttpStack);
					queue.c();
				} else {
					c6 volleyHttpStack = new c6();
					Context applicationContext = context.getApplicationContext();
					r0.a_2 bitmapImageCache = new r0.a_2(applicationContext);
					queue = new s5(new j6(bitmapImageCache), volleyHttpStack);
					queue.c();
				}

				// The static field is assigned only after c() has run on the new queue, so other
				// callers see the queue only once it has been started.
				RequestQueueHolder.queue = queue;
			}
		}
	}

	@SuppressWarnings("rawtypes")
	public ku1 sendRequest(int method, String url, Map headers, byte[] postData) {
		ResponseFuture responseFuture = new ResponseFuture();
		ErrorListener errorListener = new ErrorListener(url, responseFuture);
		h50 adEventProducer = new h50();
		StringRequest stringRequest = new StringRequest(method, url, responseFuture, errorListener, postData, headers, adEventProducer);
		// The event is only built when h50.d() is true; a z4 from reading headers is logged and
		// the request is still queued.
		if (h50.d()) {
			try {
				Map newHeaders = stringRequest.d();
				byte[] newPostData = postData;
				if (newPostData == null) newPostData = null;
				if (h50.d()) {
					// The method is always reported as "GET", whatever method was passed.
					adEventProducer.e("onNetworkRequest", new f50(url, "GET", newHeaders, newPostData));
				}
			} catch (z4 authFailureError) {
				SdkLogger.warn(authFailureError.getMessage());
			}
		}
		queue.a(stringRequest);
		return responseFuture;
	}
}
