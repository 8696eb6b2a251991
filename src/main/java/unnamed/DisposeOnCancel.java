/*
 * A cancel handler that disposes its wrapped Disposable when cancellation fires, whether it is
 * called directly or through invoke.
 */
package unnamed;

final class DisposeOnCancel extends CancelHandler {
	
	private final Disposable disposableHandle;
	
	public DisposeOnCancel(Disposable disposableHandle) {
		this.disposableHandle = disposableHandle;
	}

	@Override
	public void onCancelled(Throwable throwable) {
		disposableHandle.dispose();
	}

	@Override
	public Object invoke(Object throwable) {
		// The argument is cast to Throwable, and Unit is returned so the handler fits a
		// function-style call.
		onCancelled((Throwable) throwable);
		return Unit.INSTANCE;
	}

	@Override
	public String toString() {
		return "DisposeOnCancel[" + disposableHandle + "]";
	}
}
