/*
 * Provides named thread pools whose threads all belong to one shared ThreadGroup, times how long
 * queued tasks wait, and can dump the state of live threads. Tasks posted to the one-thread main
 * scheduler or the cached worker pool are wrapped by wrapTimed or wrapCallable. These wrappers
 * record the queue delay as a timer metric and tag the running thread's name with a trace string
 * while the task runs. NamedThreadFactory gives every thread a prefixed, numbered name, and
 * dumpThreads relies on the shared group to sort these threads apart from the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    private static final ExecutorService workerPool;
    private static final ScheduledExecutorService mainPool;
    private static final ThreadGroup threadGroup;

    static {
        threadGroup = new ThreadGroup("WPThreadGroup");
        workerPool = ThreadUtils.newCachedPool("WPWorker");
        // A core size of one means tasks posted here run one at a time, in order.
        mainPool = ThreadUtils.newScheduledPool("WhisperPlayMainThread", 1);
    }

    /**
     * Wraps a full thread dump between start and end markers in the debug log.
     */
    private static final Runnable dumpTask = new Runnable() {
        @Override
        public void run() {
            Log2.debug("ThreadUtils", "***** Thread Dump Start *****");
            ThreadUtils.dumpThreads();
            Log2.debug("ThreadUtils", "***** Thread Dump End *****");
        }
    };

    /**
     * Store a string in a thread's name after the existing name.
     * Use restoreThreadName() to restore the previous thread name.
     *
     * @param trace A string value to add to the current thread name.
     * @return Returns the previous thread name
     */
    static String startTrace(String trace) {
        // Example: a thread named WP_1_WPWorker_0 with trace load runs as WP_1_WPWorker_0(load). A
        // null trace leaves the name unchanged and logs nothing, but the old name is still
        // returned for restoreThreadName.
        String oldName = Thread.currentThread().getName();
        if (trace != null) {
            Thread.currentThread().setName(oldName + "(" + trace + ")");
            Log2.debug("ThreadUtils", "Start " + Thread.currentThread().getName());
        }
        return oldName;
    }

    static void restoreThreadName(String trace, String oldName) {
        Thread currentThread = Thread.currentThread();
        if (trace != null) {
            Log2.debug("ThreadUtils", "End " + currentThread.getName() + " isInterrupted=" + currentThread.isInterrupted());
        }
        // The name is restored even when trace is null, matching startTrace, which always returns
        // the current name.
        Thread.currentThread().setName(oldName);
    }

    /**
     * Builds one dump line such as Thread:<name> Daemon Status:WAITING. Threads whose name
     * contains the main pool's name also get the scheduler's pending queue size.
     */
    private static String describeThread(Thread t) {
        StringBuilder buf = new StringBuilder();
        buf.append("Thread:");
        buf.append(t.getName());
        buf.append(" ");
        if (t.isDaemon()) {
            buf.append("Daemon");
            buf.append(" ");
        }

        buf.append("Status:");
        buf.append(t.getState().name());
        if (t.getName().indexOf("WhisperPlayMainThread") != -1) {
            if (ThreadUtils.mainPool instanceof ScheduledThreadPoolExecutor) {
                ScheduledThreadPoolExecutor mainThread = (ScheduledThreadPoolExecutor) (ThreadUtils.mainPool);
                buf.append(" Queue Size:");
                buf.append(mainThread.getQueue().size());
            }
        }
        return buf.toString();
    }

    /**
     * Times are in microseconds. The wrapper is built when the task is queued, so queuedTime marks
     * submission and the metric is the lateness beyond the intended delay. Example: a 500 ms delay
     * gives additionalTime 500000, and a run starting 502000 µs after wrapping records 2000.
     */
    private static Runnable wrapTimed(final String trace, final Runnable r, final String statName, final long addTime, final long period) {
        return new Runnable() {
            private long queuedTime = System.nanoTime() / 1000;
            private long additionalTime = addTime;

            @Override
            public void run() {
                long startTime = System.nanoTime() / 1000;
                //If a task was scheduled to run in the future, we should subtract the time it should have been scheduled in the future
                long deltaTime = startTime - queuedTime - additionalTime;
                Log2.metric(null, statName, Log2.LogMetric.MetricKind.ADD_TIMER, deltaTime);
                String trace3 = startTrace(trace);
                try {
                    // The finally block restores the thread name even if the task throws, so a
                    // pooled thread never keeps a finished task's trace.
                    r.run();
                } finally {
                    restoreThreadName(trace, trace3);
                    // Reset at the end because scheduleWithFixedDelay counts the next wait from
                    // the end of this run.
                    queuedTime = System.nanoTime() / 1000;
                    //The initial delay only applies to the first run of a repeating task.
                    additionalTime = period;
                }
            }
        };
    }

    /**
     * One-shot counterpart of wrapTimed for Callables: addTime is subtracted once, the result is
     * returned, and any exception propagates after the name is restored.
     */
    private static <T> Callable<T> wrapCallable(final String trace, final Callable<T> r, final String statName, final long addTime) {
        return new Callable<T>() {
            private long queuedTime = System.nanoTime() / 1000;

            @Override
            public T call() throws Exception {
                long startTime = System.nanoTime() / 1000;
                long deltaTime = startTime - queuedTime - addTime;
                Log2.metric(null, statName, Log2.LogMetric.MetricKind.ADD_TIMER, deltaTime);
                String trace3 = startTrace(trace);
                try {
                    return r.call();
                } finally {
                    restoreThreadName(trace, trace3);
                }
            }

        };
    }

    /**
     * Lists every thread under the parent of the shared group. activeCount is only an estimate, so
     * the array is sized from the parent's count and only the number enumerate returns is walked.
     * Threads in the shared group or its subgroups, or in a group named WPThreads, are listed
     * first, sorted. The rest follow in enumeration order, and strays whose names start with WP_
     * also show their group.
     */
    public static void dumpThreads() {
        ThreadGroup wpThreadGroup = ThreadUtils.threadGroup;
        int count = wpThreadGroup.activeCount();
        ThreadGroup parent = wpThreadGroup.getParent();
        int parentCount = parent.activeCount();
        Thread[] threads = new Thread[parentCount];
        List<String> threadLines = new ArrayList<>(count);
        List<String> unknownThreadLines = new ArrayList<>(parentCount - count);
        int enumerated = parent.enumerate(threads, true);
        int clingCount = 0;
        for (int ii = 0; ii < enumerated; ii++) {
            Thread t = threads[ii];
            //If this is a Thread that we created then mark it
            if (ThreadUtils.threadGroup.equals(t.getThreadGroup()) ||
                    ThreadUtils.threadGroup.parentOf(t.getThreadGroup()) ||
                    "WPThreads".equals(t.getThreadGroup().getName())) {
                threadLines.add(describeThread(t));
            } else {
                unknownThreadLines.add(describeThread(t));
                if (t.getName().startsWith("WP_")) {
                    ThreadGroup tgroup = t.getThreadGroup();
                    unknownThreadLines.add("  Above thread group:" + (tgroup == null ? "noGroup" : tgroup.getName()));
                }
            }
            // Threads with cling anywhere in their name are counted for the summary line,
            // whichever list they fall into.
            if (t.getName().contains("cling")) {
                clingCount++;
            }
        }

        Log2.debug("ThreadUtils", "Thread dump of " + count + " threads for " + ThreadUtils.threadGroup.getName() + " and " + clingCount + " cling threads out of total:" + parentCount);
        Collections.sort(threadLines);
        for (String line : threadLines) {
            Log2.debug("ThreadUtils", line);
        }
        Log2.debug("ThreadUtils", "=======================");
        for (String line : unknownThreadLines) {
            Log2.debug("ThreadUtils", line);
        }
    }

    /**
     * Get the threadgroup
     * used for all threads
     *
     * @return ThreadGroup
     */
    public static ThreadGroup getThreadGroup() {
        return threadGroup;
    }

    /**
     * Each pool gets a new NamedThreadFactory, so every pool has its own number and thread
     * counter.
     */
    public static ExecutorService newCachedPool(String poolName) {

        return Executors.newCachedThreadPool(new NamedThreadFactory(poolName));
    }

    public static ScheduledExecutorService newScheduledPool(String poolName, int corePoolSize) {
        return Executors.newScheduledThreadPool(corePoolSize, new NamedThreadFactory(poolName));
    }

    public static ExecutorService newFixedPool(String poolName, int numThreads) {
        return Executors.newFixedThreadPool(numThreads, new NamedThreadFactory(poolName));
    }

    public static ExecutorService newSinglePool(String poolName) {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory(poolName));
    }

    /**
     * Runs repeatedly on the main scheduler, waiting period ms after each run ends. delay and
     * period also go to wrapTimed in microseconds so lateness can be measured.
     */
    public static void scheduleOnMain(String trace, Runnable taskToSchedule, long delay, long period) {
        ThreadUtils.mainPool.scheduleWithFixedDelay(ThreadUtils.wrapTimed(trace, taskToSchedule, "WHISPERLINK_MAIN_THREAD_TASK_TIME_TO_RUN_", TimeUnit.MILLISECONDS.toMicros(delay), TimeUnit.MILLISECONDS.toMicros(period)), delay, period, TimeUnit.MILLISECONDS);
    }

    /**
     * With zero delay and period, the metric is the plain queue wait.
     */
    public static void postOnMain(String trace, Runnable r) {
        ThreadUtils.mainPool.execute(ThreadUtils.wrapTimed(trace, r, "WHISPERLINK_MAIN_THREAD_TASK_TIME_TO_RUN_", 0, 0));
    }

    public static void postToWorker(Runnable r) {
        // Uses the fixed trace TagUnset, so the worker's name carries (TagUnset) while the task
        // runs.
        ThreadUtils.executeOnWorker("TagUnset", r);
    }

    public static void executeOnWorker(String trace, Runnable r) {
        workerPool.execute(ThreadUtils.wrapTimed(trace, r, "WHISPERLINK_THREADPOOL_TASK_TIME_TO_RUN_", 0, 0));
    }

    /**
     * The returned Future yields the callable's result or rethrows its exception.
     */
    public static <T> Future<T> submitToWorker(String trace, Callable<T> r) {
        return workerPool.submit(ThreadUtils.wrapCallable(trace, r, "WHISPERLINK_THREADPOOL_TASK_TIME_TO_RUN_", 0));
    }

    /**
     * poolCounter is shared by all factories, while threadCount belongs to one factory. Example:
     * if the worker pool's factory was the first one made, its threads are WP_1_WPWorker_0,
     * WP_1_WPWorker_1 and so on.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        public static final AtomicInteger poolCounter = new AtomicInteger(0);
        public final AtomicInteger threadCount = new AtomicInteger(0);
        private final String prefix;

        public NamedThreadFactory(String poolName) {
            this.prefix = "WP_" + poolCounter.incrementAndGet() + "_" + poolName + "_";
        }

        @Override
        public Thread newThread(Runnable r) {
            // Every thread is created in the shared group, which dumpThreads uses to recognise
            // them.
            return new Thread(ThreadUtils.threadGroup, r, this.prefix + this.threadCount.getAndIncrement());
        }
    }
}
