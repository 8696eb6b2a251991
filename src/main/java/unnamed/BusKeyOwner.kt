package unnamed

/** A screen or service whose RxBus subscriptions are kept under its own key. */
interface BusKeyOwner {
    /**
     * The key that this owner's RxBus subscriptions are filed under.
     */
    fun getBusKey(): Int
}
