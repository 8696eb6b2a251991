/*
 * Keeps one SessionEventsState per AccessTokenAppIdPair and adds app events to the matching store,
 * creating the store on first use. Single events arrive through addEvent and persisted batches
 * through addEvents; both go through getOrCreateStore. Counts and keys are read back from the same
 * map. Every public method is synchronized on the instance, so map changes and reads do not
 * interleave.
 */
package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.PersistedEvents;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.AttributionIdentifiers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

class AppEventStoreManager {
    private final HashMap<AccessTokenAppIdPair, SessionEventsState> stores = new HashMap<>();

    public AppEventStoreManager() {
    }

    private synchronized SessionEventsState getOrCreateStore(AccessTokenAppIdPair accessTokenAppIdPair) {
        SessionEventsState store = this.stores.get(accessTokenAppIdPair);
        if (store == null) {
            Context applicationContext = FacebookSdk.getApplicationContext();
            // A new store is seeded with the attribution identifiers and the anonymous device GUID
            // taken from the SDK's application context.
            store = new SessionEventsState(AttributionIdentifiers.getAttributionIdentifiers(applicationContext), AppEventsLogger.getAnonymousAppDeviceGUID(applicationContext));
        }

        // The put also runs for an existing store, re-inserting the same value under its key.
        stores.put(accessTokenAppIdPair, store);
        return store;
    }

    public synchronized void addEvent(AccessTokenAppIdPair accessTokenAppIdPair, AppEvent event) {
        SessionEventsState store = this.getOrCreateStore(accessTokenAppIdPair);
        store.addEvent(event);
    }

    public synchronized void addEvents(PersistedEvents persistedEvents) {
        // A null batch is ignored. Otherwise each key's events are appended to its store in
        // iteration order.
        if (persistedEvents != null) {
            Iterator keyIterator = persistedEvents.keySet().iterator();

            while (keyIterator.hasNext()) {
                AccessTokenAppIdPair pair = (AccessTokenAppIdPair) keyIterator.next();
                SessionEventsState store = this.getOrCreateStore(pair);
                Iterator eventIterator = persistedEvents.get(pair).iterator();

                while (eventIterator.hasNext()) {
                    AppEvent event = (AppEvent) eventIterator.next();
                    store.addEvent(event);
                }
            }

        }
    }

    public synchronized SessionEventsState getStore(AccessTokenAppIdPair AccessTokenAppIdPair) {
        return stores.get(AccessTokenAppIdPair);
    }

    public synchronized int getEventCount() {
        int result = 0;

        SessionEventsState store;
        // Adds up getAccumulatedEventCount over every store. The addition sits in the loop's
        // update clause, so it runs after each store is fetched; stores holding 2 and 3 events
        // give 5.
        for (Iterator storeIterator = stores.values().iterator(); storeIterator.hasNext(); result += store.getAccumulatedEventCount()) {
            store = (SessionEventsState) storeIterator.next();
        }

        return result;
    }

    public synchronized Set<AccessTokenAppIdPair> getStoreKeys() {
        // Returns the map's own key view, so later additions show up in it, and iterating it is
        // not covered by this method's lock.
        return stores.keySet();
    }
}
