/*
 * Helpers around Google Play services Tasks: a bounded blocking wait, an interrupt-tolerant latch
 * wait, running a task-returning callable on an executor, and racing two tasks into one result.
 * await registers its continuation on a dedicated single-thread executor rather than the task's
 * default one. The latch can therefore be released even while the calling thread, possibly the
 * main thread, is blocked waiting. The race helpers share one TaskCompletionSource, and the first
 * task to finish settles it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.firebase.crashlytics.internal.common.ExecutorUtils;

public final class Tasks {
    private static final ExecutorService awaitExecutor = ExecutorUtils.buildSingleThreadExecutorService("awaitEvenIfOnMainThread task continuation executor");

    public static <T> T await(Task<T> task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        task.continueWith(awaitExecutor, completed -> {
            releaseLatch(countDownLatch, completed);
            return null;
        });
        // Waits at most 4 seconds; the outcome is read from the task itself.
        countDownLatch.await(4, TimeUnit.SECONDS);
        // After the wait, only the task's state decides the outcome; a task still running after 4
        // seconds falls through to TimeoutException.
        if (task.isSuccessful()) {
            return (T) task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        if (task.isComplete()) {
            // A failed task's exception is wrapped in an IllegalStateException.
            throw new IllegalStateException(task.getException());
        }
        throw new TimeoutException();
    }

    /**
     * Keeps waiting through interrupts until the latch opens or the original deadline passes, then
     * restores the interrupt flag so the caller still sees it.
     */
    public static boolean awaitUninterruptibly(CountDownLatch countDownLatch, long timeout, TimeUnit timeUnit) {
        boolean interrupted = false;
        try {
            long nanos = timeUnit.toNanos(timeout);
            long deadline = System.nanoTime() + nanos;
            while (true) {
                try {
                    return countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                    interrupted = true;
                    // The remaining time is recomputed from the fixed deadline, so interrupts do
                    // not lengthen the total wait; for example, a 100 ms timeout interrupted at 30
                    // ms waits about 70 ms more. A non-positive remainder makes the next await
                    // return the latch state at once.
                    nanos = deadline - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static <T> Task<T> callAsync(Executor executor, final Callable<Task<T>> callable) {
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The returned task's outcome is forwarded to the source; an exception thrown by
                // the callable, or a null task it returns, fails the source directly.
                try {
                    ((Task) callable.call()).continueWith(new Continuation<T, Void>() {
                        @Override
                        public Void then(@NonNull Task<T> task) throws Exception {
                            if (task.isSuccessful()) {
                                taskCompletionSource.setResult(task.getResult());
                                return null;
                            }
                            taskCompletionSource.setException(task.getException());
                            return null;
                        }
                    });
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * The completed task is ignored; finishing in any state only opens the latch.
     */
    private static Object releaseLatch(CountDownLatch countDownLatch, Task task) throws Exception {
        countDownLatch.countDown();
        return null;
    }

    /**
     * Uses the try variants so that whichever racing task finishes second finds the source already
     * settled and is ignored instead of throwing. A task that ends without an exception, as a
     * cancelled one does, makes requireNonNull throw and leaves the source to the other task.
     */
    private static <T> Void forwardCompletion(TaskCompletionSource<T> taskCompletionSource, Task<T> task) throws Exception {
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        Objects.requireNonNull(exception);
        taskCompletionSource.trySetException(exception);
        return null;
    }

    /**
     * Same forwarding as forwardCompletion; raceOn uses it.
     */
    private static <T> Void forwardCompletionOn(TaskCompletionSource<T> taskCompletionSource, Task<T> task) throws Exception {
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        Objects.requireNonNull(exception);
        taskCompletionSource.trySetException(exception);
        return null;
    }

    /**
     * The first of the two tasks to complete decides the result, whether that is success or
     * failure, and the later one has no effect.
     */
    public static <T> Task<T> race(Task<T> task, Task<T> task2) {
        TaskCompletionSource<T> taskCompletionSource = new TaskCompletionSource<>();
        Continuation<T, Void> continuation = completed -> forwardCompletion(taskCompletionSource, completed);
        task.continueWith(continuation);
        task2.continueWith(continuation);
        return taskCompletionSource.getTask();
    }

    /**
     * Same as race, but both continuations run on the given executor.
     */
    public static <T> Task<T> raceOn(Executor executor, Task<T> task, Task<T> task2) {
        TaskCompletionSource<T> taskCompletionSource = new TaskCompletionSource<>();
        Continuation<T, Void> continuation = completed -> forwardCompletionOn(taskCompletionSource, completed);
        task.continueWith(executor, continuation);
        task2.continueWith(executor, continuation);
        return taskCompletionSource.getTask();
    }
}
