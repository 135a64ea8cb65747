package ads.internal;

import android.content.Context;
import android.net.Uri;

import app.sdk.fp;
import app.sdk.gp;

/**
 * Bundles the owner, context and target Uri for one action; all fields are fixed at construction.
 */
public final class UriActionParams implements fp {
	public final Context context;
	public final gp owner;
	public final Uri uri;

	public UriActionParams(gp owner, Context context, Uri uri) {
		this.owner = owner;
		this.context = context;
		this.uri = uri;
	}
}
