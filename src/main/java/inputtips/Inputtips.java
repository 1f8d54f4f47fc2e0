package inputtips;

import android.app.Application;
import android.content.Context;

import com.amap.api.col.s.d_2;
import com.amap.api.col.s.e_2;
import com.amap.api.services.core.AMapException;

public class Inputtips {
    /** Null where the privacy check refuses the SDK. */
    public final d_2 search;

    public Inputtips(Context context, InputtipsQuery query) {
        d_2 task;
        try {
            new e_2((Application) context.getApplicationContext());
            task = new d_2(context, query);
        } catch (AMapException e) {
            task = null;
        }
        search = task;
    }
}
