package com.ixtelin.service.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The threads every service posts its requests on: a fixed pool of SystemInfo.POOL_SIZE threads.
 * ServiceFactory creates one and calls init(); the services hand their tasks to execute().
 */
public class HttpThreadPool {

	private ExecutorService executor = null;

	public HttpThreadPool() {
		super();
	}

	/**
	 * Creates the executor unless it exists. Its threads start as tasks arrive.
	 */
	public synchronized void init() {
		if (executor == null) {
			executor = new ThreadPoolExecutor(SystemInfo.POOL_SIZE,
					SystemInfo.POOL_SIZE, 0L, TimeUnit.MILLISECONDS,
					new LinkedBlockingQueue<Runnable>(), new HttpThreadFactory());
		}
	}

	/**
	 * Queues the task; it runs on a pool thread. The executor is created here if init() has not
	 * run or shutdown() has run since.
	 */
	public synchronized void execute(Runnable task) {
		if (executor == null) {
			init();
		}
		executor.execute(task);
	}

	/**
	 * Lets the queued tasks finish and takes no new ones; a later init() or execute() creates a
	 * new executor.
	 */
	public synchronized void shutdown() {
		if (executor != null) {
			executor.shutdown();
			executor = null;
		}
	}

	/**
	 * Names the threads and makes them daemons, so they never keep the process alive on their own.
	 */
	private static class HttpThreadFactory implements ThreadFactory {

		private final AtomicInteger count = new AtomicInteger(1);

		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "HttpThreadPool-" + count.getAndIncrement());
			t.setDaemon(true);
			return t;
		}
	}

}
