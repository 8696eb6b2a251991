package ai.fenribex.firetvremoteandroid.data

import androidx.annotation.Keep
import unnamed.ay1

/**
 * A category with no id parses as an empty string.
 */
@Keep
data class Category(
    @ay1("id")
    val id: String? = ""
)
