/*
 * Wraps creation of the SDK's InputtipsCore for a query. A WeatherSearchCore is built first and
 * then dropped. An AMapException from either constructor leaves search null instead of
 * propagating, so callers must check search before use.
 */
package inputtips;

import android.app.Application;
import android.content.Context;

import com.amap.api.col.s.InputtipsCore;
import com.amap.api.col.s.WeatherSearchCore;
import com.amap.api.services.core.AMapException;

public class Inputtips {
    /** Null where the privacy check refuses the SDK. */
    public final InputtipsCore search;

    public Inputtips(Context context, InputtipsQuery query) {
        InputtipsCore task;
        try {
            new WeatherSearchCore((Application) context.getApplicationContext());
            task = new InputtipsCore(context, query);
        } catch (AMapException e) {
            task = null;
        }
        search = task;
    }
}
