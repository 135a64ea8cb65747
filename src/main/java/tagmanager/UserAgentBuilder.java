/*
 * Builds a fixed user-agent string once, at construction, from the OS release, the default locale,
 * the device model and the build ID. It keeps the application context and the config alongside
 * that string.
 */
package tagmanager;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public final class UserAgentBuilder {
    public final String userAgent;
    public final Context context;
    public final AppConfig appConfig;

    public UserAgentBuilder(Context context, AppConfig appConfig) {
        // The application context is kept rather than the one passed in, so a short-lived context
        // is not retained.
        this.context = context.getApplicationContext();
        this.appConfig = appConfig;
        String release = Build.VERSION.RELEASE;
        Locale locale = Locale.getDefault();
        String languageTag = null;
        // The language tag is the lowercase language plus an optional lowercase country, such as
        // en-us. With no language it stays null, and String.format writes it as the text null.
        if (!(locale == null || locale.getLanguage() == null || locale.getLanguage().length() == 0)) {
            StringBuilder sb = new StringBuilder();
            sb.append(locale.getLanguage().toLowerCase());
            if (!(locale.getCountry() == null || locale.getCountry().length() == 0)) {
                sb.append("-");
                sb.append(locale.getCountry().toLowerCase());
            }
            languageTag = sb.toString();
        }
        this.userAgent = String.format("%s/%s (Linux; U; Android %s; %s; %s Build/%s)", "GoogleTagManager", "5.06", release, languageTag, Build.MODEL, Build.ID);
    }
}
