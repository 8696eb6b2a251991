/*
 * Binder-style callback contract. Each method receives an identifier, Bundle payloads and a
 * ResultCallback, and declares RemoteException because IInterface calls may cross process
 * boundaries.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Remote callback interface for players.
 */
public interface PlayerCallbacks extends IInterface {

    /**
     * players is a raw List, so the compiler does not check its element type.
     */
    void onPlayersUpdated(String playerId, List players, Bundle extras, ResultCallback resultCallback) throws RemoteException;

    void onRequestCompleted(String playerId, Bundle request, Bundle extras, ResultCallback resultCallback) throws RemoteException;

    void onPlayerAction(String playerId, Bundle extras, Bundle bundle, ResultCallback resultCallback) throws RemoteException;

    /**
     * This is the only method whose first argument is named as a session id rather than a player
     * id.
     */
    void onPlayerChange(String sessionId, Bundle extras, Bundle bundle, ResultCallback resultCallback) throws RemoteException;

    void onStatusChanged(String playerId, Bundle extras, Bundle bundle, ResultCallback callback) throws RemoteException;

    void onSessionStarted(String playerId, Bundle extras, ResultCallback callback) throws RemoteException;

    void onSessionEnded(String playerId, Bundle extras, ResultCallback callback) throws RemoteException;

}
