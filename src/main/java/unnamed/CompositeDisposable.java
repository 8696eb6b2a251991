package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * Thread-safe container of Disposables. Once disposed it stays disposed, and anything added
 * afterwards is disposed at once instead of being held.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /** The currently held Disposables (lazily created). */
    List<Disposable> disposables;

    /** Set to true upon dispose. */
    volatile boolean disposed;

    /**
     * Removes the specified Disposable from the list without disposing it.
     *
     * @param d the disposable to remove, not null
     * @return true if found and removed
     * @throws NullPointerException if {@code d} is null
     */
    @Override
    public boolean remove(Disposable d) {
        Objects.requireNonNull(d, "Disposable item is null");
        // Unlocked read of the volatile flag skips the lock when already disposed; the check is
        // repeated under the lock because dispose may run in between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> list = disposables;

            // A null list means nothing was ever added, or dispose already detached it.
            if (list == null || !list.remove(d)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Adds the given Disposable to the list, or disposes it if this container is already disposed.
     *
     * @param d the Disposable to add, not null
     * @return true if the operation was successful, false if the target is disposed
     * @throws NullPointerException if {@code d} is null
     */
    @Override
    public boolean add(Disposable d) {
        Objects.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {

                    List<Disposable> list = disposables;
                    if (list == null) {
                        // Created on first add so an unused container allocates no list.
                        list = new LinkedList<>();
                        disposables = list;
                    }
                    list.add(d);

                    return true;
                }
            }
        }

        // The container has been disposed already.
        d.dispose();

        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        // Disposes only when the item was actually held; an unknown item is left untouched.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Disposes each disposable contained in the given collection, rethrowing any collected errors.
     *
     * @param set the collection
     */
    void disposeAll(List<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // Keeps disposing after a failure so every item gets its call. One error is rethrown
        // wrapped; several are combined into a CompositeException.
        for (Disposable o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                // Fatal errors escape immediately and the remaining items are not disposed.
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /** Disposes all held Disposables and marks this container as disposed. */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Flag set and list detached under the lock, so a second dispose or a late add sees
            // disposed. The items themselves are disposed after the lock is released.
            disposed = true;
            set = disposables;
            disposables = null;
        }
        disposeAll(set);
    }
}
