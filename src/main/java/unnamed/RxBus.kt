package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's event bus: events posted here reach every subscriber of their type. Subscriptions are
 * kept per owner key, and released when the owner unregisters.
 */
object RxBus {
    private val keys = AtomicInteger()
    /**
     * toSerialized lets post be called from any thread at once.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()
    private val disposables = ConcurrentHashMap<Int, CompositeDisposable>()

    /** A key not handed out before. */
    @JvmStatic
    fun nextKey(): Int = keys.incrementAndGet()

    @JvmStatic
    fun bus(): Subject<Any> = bus

    @JvmStatic
    fun disposableMap(): MutableMap<Int, CompositeDisposable> = disposables

    /**
     * A PublishSubject keeps nothing, so a subscriber misses any event posted before it
     * subscribed.
     */
    @JvmStatic
    fun post(event: Any) = bus.onNext(event)

    @JvmStatic
    fun unregister(owner: BusKeyOwner) {
        // Removes and disposes in one step. An owner whose key holds nothing is ignored.
        disposables.remove(owner.getBusKey())?.dispose()
    }
}
