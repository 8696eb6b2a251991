package unnamed;

/**
 * Subclasses decide per filter whether they apply, and then build that filter's keyframes.
 */
public abstract class KeyframeSource<F> {
    public abstract boolean matches(F filter);
    public abstract Continuation2<Unit>[] createKeyframes(F filter);
}
