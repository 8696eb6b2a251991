package unnamed;

/**
 * A job that is also its own continuation and scope. Completion states are routed to
 * onCompletedValue or onCompletedExceptionally.
 */
public abstract class CoroutineBase<T> extends JobBase implements Continuation2<T>, CoroutineScope {

    private final CoroutineContext context;

    /**
     * Creates a new coroutine.
     *
     * @param parentContext      the context of the parent coroutine
     * @param initParentJob      if true, the job of [parentContext] is attached as the parent of this coroutine
     * @param active             passed on to the job
     */
    public CoroutineBase(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(active);
        // The parent job is read from parentContext. When initParentJob is false, this coroutine
        // is left unattached to it.
        if (initParentJob) {
            initParentJob(parentContext.get(CoroutineJob.Key));
        }
        // This coroutine becomes an element of its own context, so getContext and
        // getCoroutineContext both include it.
        this.context = parentContext.plus(this);
    }

    /**
     * Invoked with the state of this coroutine after it was resumed.
     */
    protected void onResultReceived(Object result) {
        afterCompletion(result);
    }

    /**
     * Starts the coroutine with the specified [start] strategy.
     */
    public final <R> void startCoroutine(CoroutineStart start, R receiver, Function2<? super R, ? super Continuation2<? super T>, ? extends Object> block) {
        // The start strategy decides how and when block runs, with this coroutine as the
        // completion.
        start.invoke(block, receiver, this);
    }

    /**
     * Returns class name by default
     */
    @Override
    protected String cancellationMessage() {
        return ClassNames.nameOf(this) + " was cancelled";
    }

    /**
     * Handles the exception using the current [context].
     */
    @Override
    public final void handleException(Throwable e) {
        ExceptionHandlers.handleCoroutineException(context, e);
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    /**
     * The context of this coroutine.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    /**
     * Returns `true` when this coroutine is active -- it was already started, but has not completed yet.
     */
    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public String coroutineName() {
        String coroutineName = CoroutineNames.getCoroutineName(context);
        if (coroutineName == null) {
            return super.coroutineName();
        }
        // With a context name of io, this gives "io": followed by the job's default name.
        return "" + '\"' + coroutineName + "\":" + super.coroutineName();
    }

    @Override
    protected final void handleStateUpdate(Object state) {
        // Any state that is not exceptional is taken as the value; the cast to T is unchecked.
        if (state instanceof ExceptionalState) {
            ExceptionalState completedExceptionally = (ExceptionalState) state;
            onCompletedExceptionally(completedExceptionally.cause, completedExceptionally.isHandled());
        }
        else {
            onCompletedValue((T) state);
        }
    }

    /**
     * Completes execution of this with coroutine with the specified result.
     */
    @Override
    public final void resumeWith(Object result) {
        // When makeCompleting returns COROUTINE_SUSPENDED, completion is still pending, and
        // onResultReceived is not called for this resume.
        Object state = makeCompleting(CompletionStates.toState(result, null, 1, null));
        if (state == JobStates.COROUTINE_SUSPENDED) return;
        onResultReceived(state);
    }

    /**
     * This function is invoked once when the job was completed exceptionally.
     */
    protected void onCompletedExceptionally(Throwable cause, boolean handled) {

    }

    /**
     * This function is invoked once when this coroutine was completed with a value.
     */
    protected void onCompletedValue(T value) {

    }
}
