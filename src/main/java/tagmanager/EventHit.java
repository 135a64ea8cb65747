/*
 * Declares an event hit for the HitBase machinery. Its toString builds a map with the keys
 * variableName, timeInMillis, category and label, all null except a zero time. It renders that map
 * through HitBase.format with 0 as the second argument.
 */
package tagmanager;

import android.text.TextUtils;

import app.measurement.HitBase;

import java.util.HashMap;

public final class EventHit extends HitBase<EventHit> {
    @Override // app.measurement.HitBase
    public final void copyFrom(EventHit eventHit) {
        TextUtils.isEmpty(null);
        TextUtils.isEmpty(null);
        TextUtils.isEmpty(null);
    }

    @Override
    public final String toString() {
        HashMap hashMap = new HashMap();
        hashMap.put("variableName", null);
        hashMap.put("timeInMillis", 0L);
        hashMap.put("category", null);
        hashMap.put("label", null);
        return HitBase.format(hashMap, 0);
    }
}
