package co.solvaza.library.objects

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import unnamed.AppUtils
import unnamed.RemoteConfig

@Keep
data class IAPItem(
    val item: String,
    val title: String,
    val format: String,
    val isPromoted: Boolean,
    val type: String?,
    private var isLifetime: Boolean? = false,
    var promotedStoreConfig: Boolean? = null
) {

    /**
     * True when the flag is set or the item id contains "lifetime" in any case, so a false or null
     * flag can still be lifetime.
     */
    fun isLifetime(): Boolean = isLifetime == true || item.lowercase().contains("lifetime")

    /**
     * Parse sang định dạng string format.
     * @param price giá tiền.
     */
    fun parseFormat(price: String): String = format.replace("%@", price)

    companion object {
        // Subclass keeps the generic List<IAPItem> type available at runtime for Gson.
        class IAPItemListTypeToken : TypeToken<List<IAPItem>>()

        /**
         * Parse sang danh sách IAPItem
         * @param json string json của một danh sách các IAPItem.
         */
        fun parseItems(json: String): List<IAPItem> {
            /**
             * Malformed JSON is logged and yields an empty list instead of throwing.
             */
            return try {
                AppUtils.getGson().fromJson(json, IAPItemListTypeToken().type)
            } catch (e: Exception) {
                AppUtils.logException(e)
                emptyList()
            }
        }

        /** The items of the current iap_item_configs of that type ("trial", "normal"); all for "". */
        fun getItemList(productType: String): List<IAPItem> =
            parseItems(RemoteConfig.INSTANCE.iapItemConfigs.second.toString()).filter { productType.isEmpty() || it.type == productType }
    }
}
