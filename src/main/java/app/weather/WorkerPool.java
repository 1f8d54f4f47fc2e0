/*
 * Holds a thread pool whose core and maximum sizes come from the processor count.
 */
package app.weather;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WorkerPool {
	public ThreadPoolExecutor executor;
	public static volatile WorkerPool instance;

	public WorkerPool() {
		LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
		executor = null;
		final int availableProcessors = Runtime.getRuntime().availableProcessors();
		// The queue is unbounded, so the pool stays at core size. With 4 processors it keeps 4
		// threads and never reaches 8. AbortPolicy then rejects tasks only after shutdown.
		executor = new ThreadPoolExecutor(availableProcessors, availableProcessors * 2, 1L, TimeUnit.SECONDS, linkedBlockingQueue, new ThreadPoolExecutor.AbortPolicy());
	}
}
