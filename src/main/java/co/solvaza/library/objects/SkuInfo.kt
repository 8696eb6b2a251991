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

    fun isTrial(): Boolean = item?.type == "trial"
}
