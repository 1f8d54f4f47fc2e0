/*
 * One worker thread runs submitted tasks one after another, so two tasks never overlap and they
 * finish in submission order.
 */
package app.weather;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's tasks on one background thread, in order. */
public final class Dispatcher {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        executor.submit(task);
    }
}
