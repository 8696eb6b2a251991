package co.solvaza.library.objects

import androidx.annotation.Keep
import unnamed.ProductDetailsWrapper

/**
 * A product of the store as the store screens show it: the billing product (with its purchases)
 * and the remote-config item that names and labels it (null when the config has none).
 */
@Keep
data class SkuInfo(val sku: ProductDetailsWrapper, val item: IAPItem?) {
    /** The config title, else the product's own name. */
    val displayName: String
        get() = item?.title ?: sku.skuDetails.name

    /**
     * Goes by the config item's type alone: a product with a free phase but no "trial" item, or
     * with no item at all, gives false.
     */
    fun isTrial(): Boolean = item?.type == "trial"

    /** The ISO-8601 period of the product's free phase (e.g. P3D), or "" when it has none. */
    val trialPeriod: String
        get() = sku.skuDetails.subscriptionOfferDetails.orEmpty()
            .flatMap { it.pricingPhases.pricingPhaseList }
            .firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod.orEmpty()
}
