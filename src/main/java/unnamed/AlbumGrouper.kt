/*
 * Groups media items into albums by album name, reads a video's duration from its metadata, builds
 * a styled purchase description and hides the soft keyboard. The helpers share no state and can be
 * called in any order.
 */
package unnamed

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.data.MediaItem
import ai.fenribex.firetvremoteandroid.`object`.MediaAlbum

import android.content.Context
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import co.solvaza.library.objects.SkuInfo

import java.util.ArrayList

object AlbumGrouper {

    /**
     * Items with equal albumName end up in one list, in input order, and empty input gives an
     * empty list. For items 1 (A), 2 (B), 3 (A) the result is A:[1,3], B:[2].
     */
    fun groupMediaByAlbum(videoList: List<MediaItem>): List<MediaAlbum> {
        // mutableMapOf keeps insertion order, so albums come out in the order their first item
        // appears.
        val albumsMap = mutableMapOf<String, ArrayList<MediaItem>>()
        for (video in videoList) {
            val albumName = video.albumName
            albumsMap.getOrPut(albumName) { ArrayList() }.add(video)
        }

        return albumsMap.map { (albumName, videoModels) -> MediaAlbum(albumName, videoModels) }
    }

    /**
     * Performs the same grouping as groupMediaByAlbum, step for step.
     */
    fun groupVideosByAlbum(videoList: List<MediaItem>): List<MediaAlbum> {
        val albumsMap = mutableMapOf<String, ArrayList<MediaItem>>()
        for (video in videoList) {
            val albumName = video.albumName
            albumsMap.getOrPut(albumName) { ArrayList() }.add(video)
        }
        return albumsMap.map { (albumName, videoModels) -> MediaAlbum(albumName, videoModels) }
    }

    /**
     * Reads the duration string in milliseconds. Any exception from setDataSource or from toLong
     * on a non-numeric value is logged and gives 0. The finally block releases the retriever on
     * both paths.
     */
    fun getVideoDurationMs(context: Context?, uri: Uri?) : Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val durationStr = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationStr?.toLong().orZero()
        } catch (e: Exception) {
            AppUtils.logException( e )
            0L
        } finally {
            retriever.release()
        }
    }

    fun buildTrialSpan(context: Context, item: SkuInfo): Spannable {
        val skuNameWithDescription = SkuUtils.simplifyName(item.sku.skuDetails.productId) + "/" + TimeFormat.formatDisplayName(item.displayName)
        val fullText = context.getString(
            R.string.purchase_desc_with_trial,
            TimeFormat.formatTrialPeriod(item.trialPeriod),
            SkuUtils.simplifyName(item.sku.skuDetails.productId),
            TimeFormat.formatDisplayName(item.displayName)
        )
        val spannable = SpannableString(fullText)

        // Highlight the trailing "sku/name" part, leaving out the final character
        val start = fullText.length - skuNameWithDescription.length - 1
        val end = fullText.length - 1

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The colour span uses the same range as the bold span, so both cover the same characters.
        val color = ContextCompat.getColor(context, R.color.list_item_title)
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Hides the keyboard for the window the view is attached to, with no flags.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
