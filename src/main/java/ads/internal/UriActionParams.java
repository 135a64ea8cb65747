/*
 * Groups an owner, a context and a Uri into one ActionParams value whose final fields are set only
 * in the constructor.
 */
package ads.internal;

import android.content.Context;
import android.net.Uri;

import app.sdk.ActionParams;
import app.sdk.UriActionOwner;

public final class UriActionParams implements ActionParams {
	public final Context context;
	public final UriActionOwner owner;
	public final Uri uri;

	public UriActionParams(UriActionOwner owner, Context context, Uri uri) {
		this.owner = owner;
		this.context = context;
		this.uri = uri;
	}
}
