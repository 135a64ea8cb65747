package ads.internal;

import android.content.Context;

import java.io.File;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import app.sdk.AuthFailureError;
import app.sdk.ConnectionFactory;
import app.sdk.DefaultHttpStack;
import app.sdk.DiskBasedCache;
import app.sdk.ListenableFuture;
import app.sdk.NetworkEventProducer;
import app.sdk.NetworkRequestEvent;
import app.sdk.RequestQueue;
import app.sdk.SdkLogger;
import app.sdk.FlagRegistry;

/**
 * Holds one request queue shared by every instance; the constructor only builds it once and later
 * instances reuse it.
 */
@ParametersAreNonnullByDefault
public final class RequestQueueHolder {
	public static final Object LOCK = new Object();
	public static RequestQueue queue;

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
				RequestQueue queue;
				// The FlagRegistry.c3 flag picks between an HttpStack with a file cache under "admob_volley"
				// in the cache directory and a DefaultHttpStack with a CacheDirectorySupplier cache.
				if (((Boolean) x1.AdsClient.instance.flags.get(FlagRegistry.c3)).booleanValue()) {
					HttpStack volleyHttpStack = new HttpStack(context, new ConnectionFactory());
					File cacheDir = new File(context.getCacheDir(), "admob_volley");
					queue = new RequestQueue(new DiskBasedCache(cacheDir), volleyHttpStack);
					queue.start();
				} else {
					DefaultHttpStack volleyHttpStack = new DefaultHttpStack();
					r0.CacheDirectorySupplier cacheDirSupplier = new r0.CacheDirectorySupplier(context.getApplicationContext());
					queue = new RequestQueue(new DiskBasedCache(cacheDirSupplier), volleyHttpStack);
					queue.start();
				}

				// The static field is assigned only after start() has run on the new queue, so other
				// callers see the queue only once it has been started.
				RequestQueueHolder.queue = queue;
			}
		}
	}

	@SuppressWarnings("rawtypes")
	public ListenableFuture sendRequest(int method, String url, Map headers, byte[] postData) {
		ResponseFuture responseFuture = new ResponseFuture();
		ErrorListener errorListener = new ErrorListener(url, responseFuture);
		NetworkEventProducer adEventProducer = new NetworkEventProducer();
		StringRequest stringRequest = new StringRequest(method, url, responseFuture, errorListener, postData, headers, adEventProducer);
		// The event is only built when isEnabled(); an AuthFailureError from reading headers is logged and
		// the request is still queued.
		if (NetworkEventProducer.isEnabled()) {
			try {
				Map newHeaders = stringRequest.getHeaders();
				if (NetworkEventProducer.isEnabled()) {
					// The method is always reported as "GET", whatever method was passed.
					adEventProducer.report("onNetworkRequest", new NetworkRequestEvent(url, "GET", newHeaders, postData));
				}
			} catch (AuthFailureError authFailureError) {
				SdkLogger.warn(authFailureError.getMessage());
			}
		}
		queue.add(stringRequest);
		return responseFuture;
	}
}
