/*
 * Reports the mobile network operator name as a macro value and takes no arguments. It asks the
 * context for the telephony service and returns the operator name as a StringValue.
 */
package tagmanager;

import android.content.Context;
import android.telephony.TelephonyManager;

import common.Preconditions;
import runtime.EvaluationContext;

import java.util.Objects;

public final class NetworkOperatorFunction implements MacroFunction {
    public final Context context;

    public NetworkOperatorFunction(Context context) {
        this.context = Objects.requireNonNull(context, "null reference");
    }

    @Override // tagmanager.MacroFunction
    public final Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... valueArr) {
        Preconditions.checkArgument(valueArr != null);
        Preconditions.checkArgument(valueArr.length == 0);
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // The result stays UNDEFINED unless both the service and the name are present; an empty
        // name is still returned as a StringValue.
        Value value = SpecialValue.UNDEFINED;
        if (telephonyManager != null) {
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            if (networkOperatorName != null) {
                value = new StringValue(networkOperatorName);
            }
        }
        return value;
    }
}
