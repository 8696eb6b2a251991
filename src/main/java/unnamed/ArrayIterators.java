package unnamed;

import java.util.Iterator;

public final class ArrayIterators {
    public static final <T> Iterator<T> iteratorOf(T[] array) {
        // Checks the array is non-null up front, reported under the name "array".
        NullChecks.checkParameterNotNull(array, "array");
        return new ArrayIterator<>(array);
    }
}
