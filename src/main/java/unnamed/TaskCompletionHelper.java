package unnamed;

/**
 * The set methods complete the task returned by getTask. The try variants report whether this call
 * completed it.
 */
public final class TaskCompletionHelper {

	private final TaskCompletionSourceImpl taskCompletionSource = new TaskCompletionSourceImpl();

	public final void setException(Exception exception) {
		this.taskCompletionSource.setException(exception);
	}

	public final void setResult(Object result) {
		this.taskCompletionSource.setResult(result);
	}

	public final boolean trySetException(Exception exception) {
		return this.taskCompletionSource.trySetException(exception);
	}

	public final boolean trySetResult(Object result) {
		return this.taskCompletionSource.trySetResult(result);
	}

	public final Task2 getTask() {
		return this.taskCompletionSource;
	}
}
