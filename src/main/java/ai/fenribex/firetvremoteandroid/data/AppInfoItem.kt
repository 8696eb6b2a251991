/*
 * Gson model of one app entry, with JSON keys mapped by SerializedName; every field is nullable,
 * so readers must handle null as well as the empty or zero defaults.
 */
package ai.fenribex.firetvremoteandroid.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppInfoItem(
    @SerializedName("asin")
    val asin: String? = "",
    @SerializedName("categories")
    val categories: List<Category>? = listOf(),
    @SerializedName("img_url")
    val imgUrl: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("package_name")
    val packageName: String? = "",
    @SerializedName("rating")
    val rating: Int? = 0
)
