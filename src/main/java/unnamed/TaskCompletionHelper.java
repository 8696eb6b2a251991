/*
 * Wraps a TaskCompletionSource so a Task can be completed once, with a result or an exception, and
 * observed through getTask.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionHelper {

	private final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

	public final void setException(Exception exception) {
		this.taskCompletionSource.setException(exception);
	}

	public final void setResult(Object result) {
		this.taskCompletionSource.setResult(result);
	}

	/**
	 * The try variants return false when the task is already complete, where setResult and
	 * setException throw.
	 */
	public final boolean trySetException(Exception exception) {
		return this.taskCompletionSource.trySetException(exception);
	}

	public final boolean trySetResult(Object result) {
		return this.taskCompletionSource.trySetResult(result);
	}

	public final Task getTask() {
		return this.taskCompletionSource.getTask();
	}
}
