/*
 * Incomplete job state holding only an active flag and no node list; toString prints Empty{Active}
 * or Empty{New}.
 */
package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

/**
 * Empty state, either active or new, that holds no list.
 */
final class EmptyState implements Incomplete {

    private final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive() ? "Active" : "New") + '}';
    }

    /**
     * Always null, since this state carries no node list.
     */
    @Override
    public NodeList getList() {
        return null;
    }
}
