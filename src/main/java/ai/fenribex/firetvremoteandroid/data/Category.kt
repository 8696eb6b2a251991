/*
 * Gson model of one category, holding only its id string.
 */
package ai.fenribex.firetvremoteandroid.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Category(
    @SerializedName("id")
    val id: String? = ""
)
