/*
 * Delivers input-tip results on the main thread through one shared Handler, created lazily under
 * the class lock; a message with no listener in obj is dropped.
 */
package app.weather;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import inputtips.InputTip;
import search.Search;

/**
 * The main thread's handler for search results: hands the tips (what 1000) or the error code in
 * what to the listener in obj.
 */
public final class HandlerHolder extends Handler {
    private static HandlerHolder instance;

    private HandlerHolder() {
        super(Looper.getMainLooper());
    }

    public static synchronized HandlerHolder get() {
        if (instance == null) {
            instance = new HandlerHolder();
        }
        return instance;
    }

    @Override
    public void handleMessage(Message message) {
        Search.Listener listener = (Search.Listener) message.obj;
        if (listener == null) {
            return;
        }
        // Only what 1000 carries tips, in the data Bundle under result; any other code gives the
        // listener an empty list, never null.
        List<InputTip> tips = message.what == 1000
                ? message.getData().<InputTip>getParcelableArrayList("result") : new ArrayList<InputTip>();
        listener.onGetInputtips(tips, message.what);
    }
}
