/*
 * Holds a service's Description, a registry of class-keyed callback registrations and the executor
 * that runs the service's tasks. A constructor sets the description, either given or looked up by
 * name with a bare named Description as fallback, then builds the registry from
 * getRegisteredClasses. initExecutor creates a fixed pool plus a legacy wrapper that forwards to
 * whatever executor is current. setExecutor and setLegacyExecutor replace the executor, shutting
 * the previous one down first.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Common code for all services. Implements common functionalities, including executor management and
 * registration handling.
 */
public abstract class DefaultService extends BaseService implements ServiceEndpoint {
    protected LoaderRegistry registry;
    /**
     * Volatile because the legacy wrapper reads this field on every call, so an executor swapped
     * in by setExecutor is used at once.
     */
    protected volatile Executor executor;

    @Deprecated
    protected volatile ServiceExecutor legacyExecutor;

    @Deprecated
    protected Class<?>[] classes;

    protected Description description;

    protected DefaultService(Description description) {
        this.description = description;
        // getRegisteredClasses is called here, before any subclass constructor body runs, so an
        // override cannot rely on subclass fields being set.
        initClasses();
    }

    protected DefaultService(String name) {
        // When the name is empty per StringUtils.isEmpty, no lookup happens and description stays
        // null.
        if (!StringUtils.isEmpty(name)) {
            try {
                description = DeviceUtils.lookupDescription(new DescriptionRequest(name, DeviceUtils.buildOptions(false)));
            } catch (Exception e) {
                Log2.error("DefaultService", "Attempted quickDescriptionLookup before core ready.", e);
            }
            // Covers both a thrown lookup and a lookup that returned null; either way the service
            // still gets a Description carrying its name.
            if (description == null) {
                Log2.warn("DefaultService", "Failed to create Description during DefaultService creation for service " + name);
                description = new Description();
                description.setName(name);
            }
        }
        initClasses();
    }

    private void initClasses() {
        Class<?>[] registered = getRegisteredClasses();
        registry = new LoaderRegistry(registered);

        // The registry is built even when no classes are registered; classes then keeps its
        // previous value, null by default.
        if (registered != null) this.classes = registered;
    }

    /**
     * Legacy executor abstraction; wrapped by {@link ExecutorAdapter} when passed to the service.
     */
    @Deprecated
    public interface ServiceExecutor {
        void execute(Runnable runnable) throws TransportException;

        void shutdown();
    }

    /**
     * Only the three recognised kinds are stopped; any other Executor is simply dropped and left
     * running.
     */
    private void shutdownExecutor() {
        if (executor != null) {
            if (executor instanceof ExecutorService) {
                ((ExecutorService) executor).shutdown();
            } else if (executor instanceof ExecutorAdapter) {
                ((ExecutorAdapter) executor).shutdown();
            } else if (executor instanceof WorkerPool) {
                ((WorkerPool) executor).stop(2000L, 5000L);
            }
        }
    }

    @Override
    public void updateDescription(RegistryClient registry, List<String> flags) throws ConnectFailedException {
        // If refresh throws ConnectFailedException, the field is not assigned and the old
        // description stays.
        this.description = registry.refresh(description, flags);
    }

    @Override
    public final Description getDescription() {
        return description;
    }

    protected Class<?>[] getRegisteredClasses() {
        return null;
    }

    protected void addRegistration(Class<?> cls, CallbackInfo callback) {
        registry.register(cls, callback);
    }

    protected void initExecutor() {
        // Pool size comes from the overridable getExecutorPoolSize, 5 unless a subclass changes
        // it.
        executor = ThreadUtils.newFixedPool("DefaultService", getExecutorPoolSize());

        // The wrapper holds no executor of its own: execute and shutdown act on the executor field
        // at call time.
        legacyExecutor = new ServiceExecutor() {
            @Override
            public void execute(Runnable runnable) throws TransportException {
                executor.execute(runnable);
            }

            @Override
            public void shutdown() {
                shutdownExecutor();
            }
        };
    }

    protected void removeRegistration(Class<?> cls, CallbackInfo callback) {
        registry.unregister(cls, callback);
    }

    protected int getExecutorPoolSize() {
        return 5;
    }

    @Deprecated
    public void setLegacyExecutor(ServiceExecutor executor) {
        // Wrapping lets shutdownExecutor reach the legacy executor's own shutdown when it is
        // replaced later.
        setExecutor(new ExecutorAdapter(executor));
        legacyExecutor = executor;
    }

    /**
     * Set custom executor that will be used to run all task sent to service endpoints.
     * <p>
     * The previously set executor is shut down first. The service takes ownership of the input executor and
     * shuts it down when it is replaced.
     */
    public void setExecutor(Executor executor) {
        // The old executor is shut down before the new one is stored, so the service never owns
        // two at once.
        shutdownExecutor();

        this.executor = executor;
    }

    @Deprecated
    private static class ExecutorAdapter implements Executor {
        private ServiceExecutor wrapped;

        public ExecutorAdapter(ServiceExecutor wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void execute(Runnable command) {
            try {
                wrapped.execute(command);
            } catch (TransportException e) {
                // Executor.execute cannot throw checked exceptions, so the TransportException is
                // rethrown unchecked with it as the cause.
                throw new RuntimeException("Cannot run service", e);
            }
        }

        public void shutdown() {
            this.wrapped.shutdown();
        }
    }
}
