package co.solvaza.library.objects

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import unnamed.AppUtils
import unnamed.RemoteConfig

/** One store screen of the remote config store_configs: its name and the product ids it lists. */
@Keep
data class StoreConfigItem(
    val name: String,
    val trackingName: String?,
    val items: List<String>,
    val type: String?,
    val enabled: Boolean
) {
    companion object {
        /**
         * A named subclass keeps the generic type List<StoreConfigItem> at runtime, which Gson
         * needs.
         */
        class StoreConfigListTypeToken : TypeToken<List<StoreConfigItem>>()

        /** Every store config of a store_configs JSON array; malformed JSON is logged and gives none. */
        fun parseList(json: String): List<StoreConfigItem> = try {
            /**
             * Gson gives null for empty or "null" input, so that case also yields an empty list.
             */
            AppUtils.getGson().fromJson<List<StoreConfigItem>>(json, StoreConfigListTypeToken().type) ?: emptyList()
        } catch (e: Exception) {
            // Any exception, a type mismatch included, gives an empty list, the same result as no
            // configs.
            AppUtils.logException(e)
            emptyList()
        }

        /** The config of type "store" (the store screen), else the first one. */
        fun parseConfig(json: String): StoreConfigItem? =
            parseList(json).let { list -> list.firstOrNull { it.type == "store" } ?: list.firstOrNull() }

        /** The config of that name in the current store_configs. */
        fun getConfig(name: String): StoreConfigItem? =
            parseList(RemoteConfig.INSTANCE.storeConfigs.second.toString()).firstOrNull { it.name == name }
    }
}
