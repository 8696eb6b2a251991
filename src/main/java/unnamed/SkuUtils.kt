package unnamed

/** Store product ids as the paywall shows them. */
object SkuUtils {
    /** The last part of a product id, in words: "com.app.premium_monthly" gives "premium monthly". */
    fun simplifyName(productId: String): String =
        productId.substringAfterLast('.').replace('_', ' ').trim()
}
