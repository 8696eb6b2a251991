/*
 * Adapts a java.util.Random, supplied by subclasses, to Kotlin's Random by forwarding nextInt to
 * it.
 */
package unnamed;

import java.util.Random;

public abstract class RandomBase extends kotlin.random.Random {

    public abstract Random getRandom();

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }
}
