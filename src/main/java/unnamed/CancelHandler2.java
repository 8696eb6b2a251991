package unnamed;

public abstract class CancelHandler2 extends kotlinx.coroutines.internal.b implements Function1<Throwable, Unit> {
    public abstract void onCancel(Throwable cause);
}
