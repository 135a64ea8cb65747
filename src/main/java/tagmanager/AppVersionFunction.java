/*
 * Reports the host app's own version name as a macro value. evaluate takes no arguments, looks up
 * the package info for the context's package name and wraps its versionName in a StringValue. A
 * failed lookup is logged at debug level and yields SpecialValue.UNDEFINED instead of throwing.
 */
package tagmanager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import common.Preconditions;
import runtime.EvaluationContext;

import java.util.Objects;

public final class AppVersionFunction implements MacroFunction {
    public final Context context;

    public AppVersionFunction(Context context) {
        // Failing here on a null context means evaluate never has to guard against one.
        this.context = Objects.requireNonNull(context, "null reference");
    }

    @Override // tagmanager.MacroFunction
    public final Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... valueArr) {
        Preconditions.checkArgument(valueArr != null);
        Preconditions.checkArgument(valueArr.length == 0);
        try {
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            return new StringValue(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            String packageName = this.context.getPackageName();
            String valueOf = String.valueOf(e);
            // The extra capacity of 25 is the length of the two fixed pieces: 13 for "Package name
            // " plus 12 for " not found. ". It only presizes the builder.
            StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 25 + valueOf.length());
            sb.append("Package name ");
            sb.append(packageName);
            sb.append(" not found. ");
            sb.append(valueOf);
            Logger.debug(sb.toString());
            return SpecialValue.UNDEFINED;
        }
    }
}
