package unnamed;

/**
 * Keys made from a nested SafeCastKey keep its top-most base key, so matching never walks a chain
 * of keys.
 */
public abstract class SafeCastKey<B extends ur.b, E extends B> implements ur.c<E> {
    private final qi0<ur.b, E> safeCast;
    private final ur.c<?> baseKey;

    public SafeCastKey(ur.c<B> baseKey, qi0<? super ur.b, ? extends E> safeCast) {
        ns0.f(baseKey, "baseKey");
        ns0.f(safeCast, "safeCast");
        this.safeCast = (qi0<ur.b, E>) (qi0) safeCast;
        // Nested keys all point at the top-most base key.
        this.baseKey = baseKey instanceof SafeCastKey ? ((SafeCastKey) baseKey).baseKey : baseKey;
    }

    public final boolean matchesKey(ur.c<?> key) {
        ns0.f(key, "key");
        // Matches this key itself or the shared base key; any other SafeCastKey over the same base
        // does not match.
        return key == this || this.baseKey == key;
    }

    public final E castElement(ur.b element) {
        ns0.f(element, "element");
        // The cast function decides which elements belong to this key; its result is returned
        // unchanged.
        return this.safeCast.invoke(element);
    }
}
