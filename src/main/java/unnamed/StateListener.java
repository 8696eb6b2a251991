package unnamed;

import androidx.annotation.NonNull;

/**
 * Listens to changes in the state of an object.
 */
public interface StateListener<StateT> {
    /**
     * Alerts an observer to changes in the state of a component.
     *
     * @param newState The state that the thing being observed has moved to.
     */
    void onStateChanged(@NonNull StateT newState);
}
