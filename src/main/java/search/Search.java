/*
 * Holds the callback type through which input-tip searches report their tips and status code.
 */
package search;

import java.util.List;

import inputtips.InputTip;

public final class Search {
    /** Receives the tips of an input-tip search on the main thread: code 1000, or an error code. */
    public interface Listener {
        void onGetInputtips(List<InputTip> tips, int code);
    }
}
