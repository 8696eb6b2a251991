package ai.fenribex.firetvremoteandroid.data

import androidx.annotation.Keep
import unnamed.ay1

/**
 * Every field is nullable with a default, so a missing JSON key falls back to an empty value
 * instead of failing parsing.
 */
@Keep
data class AppInfoItem(
    @ay1("asin")
    val asin: String? = "",
    @ay1("categories")
    val categories: List<Category>? = listOf(),
    @ay1("img_url")
    val imgUrl: String? = "",
    @ay1("name")
    val name: String? = "",
    @ay1("package_name")
    val packageName: String? = "",
    @ay1("rating")
    val rating: Int? = 0
)
