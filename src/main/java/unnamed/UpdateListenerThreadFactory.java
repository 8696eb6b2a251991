/*
 * One shared thread factory, reachable only through INSTANCE, that names every thread it creates
 * UpdateListenerExecutor.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory{

	public static final UpdateListenerThreadFactory INSTANCE = new UpdateListenerThreadFactory();

	@Override
	public final Thread newThread(Runnable runnable) {
		return new Thread(runnable, "UpdateListenerExecutor");
	}

	private UpdateListenerThreadFactory() {
	}
}
