package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

class AppEventStoreManager {
    private final HashMap<SessionKey, AppEventBuffer> stores = new HashMap<>();

    public AppEventStoreManager() {
    }

    /**
     * Creates a store only for a missing key. The put then runs for existing stores too, storing
     * the same instance again.
     */
    private synchronized AppEventBuffer getOrCreateStore(SessionKey accessTokenAppIdPair) {
        AppEventBuffer store = this.stores.get(accessTokenAppIdPair);
        if (store == null) {
            Context applicationContext = FacebookSdk.getApplicationContext();
            // The anonymous id and device id are read once, when the key's store is created.
            store = new AppEventBuffer(AnonymousIdProvider.getAnonymousId(applicationContext), DeviceIdentifier.getId(applicationContext));
        }

        stores.put(accessTokenAppIdPair, store);
        return store;
    }

    public synchronized void addEvent(SessionKey accessTokenAppIdPair, AppEvent event) {
        AppEventBuffer store = this.getOrCreateStore(accessTokenAppIdPair);
        store.addEvent(event);
    }

    /**
     * A null argument is ignored. Events are appended to any existing buffer for each key.
     */
    public synchronized void addEvents(PersistedEvents persistedEvents) {
        if (persistedEvents != null) {
            Iterator keyIterator = persistedEvents.getKeys().iterator();

            while (keyIterator.hasNext()) {
                SessionKey pair = (SessionKey) keyIterator.next();
                AppEventBuffer store = this.getOrCreateStore(pair);
                Iterator eventIterator = persistedEvents.getEvents(pair).iterator();

                while (eventIterator.hasNext()) {
                    AppEvent event = (AppEvent) eventIterator.next();
                    store.addEvent(event);
                }
            }

        }
    }

    /**
     * Returns null for a key without a store. Unlike addEvent, it never creates one.
     */
    public synchronized AppEventBuffer getStore(SessionKey AccessTokenAppIdPair) {
        return stores.get(AccessTokenAppIdPair);
    }

    public synchronized int getEventCount() {
        int result = 0;

        AppEventBuffer store;
        // Sums the event counts of all stores, so an empty map gives 0.
        for (Iterator storeIterator = stores.values().iterator(); storeIterator.hasNext(); result += store.getEventCount()) {
            store = (AppEventBuffer) storeIterator.next();
        }

        return result;
    }

    /**
     * This is the map's live key view, so it reflects later additions.
     */
    public synchronized Set<SessionKey> getStoreKeys() {
        return stores.keySet();
    }
}
