/*
 * Opens CastAndMirrorActivity with the three media-read permissions granted on the application,
 * clicks its four tiles in order and collects the class name of each activity the hub starts.
 * Robolectric's nextStartedActivity removes the intent it returns, so each read sees only the
 * intent that tile's click started. A click that starts nothing adds null to the list, which makes
 * the final comparison fail.
 */
package ai.fenribex.firetvremoteandroid.ui.castandmirror

import ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast.MusicActivity
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums.PhotoAlbumsActivity
import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums.VideoAlbumsActivity
import ai.fenribex.firetvremoteandroid.ui.castandmirror.youtubecast.YoutubeCastActivity
import android.Manifest
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The Cast & Mirror hub: with media access granted, each tile opens its screen. */
@RunWith(RobolectricTestRunner::class)
class CastAndMirrorHubTest {
    @Test
    fun eachTileOpensItsScreen() {
        // The permissions are granted before the hub is built, so the tiles behave as they do when
        // media access is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        val hub = Robolectric.buildActivity(CastAndMirrorActivity::class.java).setup().get()
        val tiles = with(hub.viewbinding) { listOf(btnCastPhoto, btnCastVideo, btnCastMusic, btnCastYoutube) }
        val opened = tiles.map { tile ->
            // past the tiles' click debounce
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            tile.performClick()
            shadowOf(hub).nextStartedActivity?.component?.className
        }
        assertEquals(
            listOf(PhotoAlbumsActivity::class.java, VideoAlbumsActivity::class.java, MusicActivity::class.java, YoutubeCastActivity::class.java).map { it.name },
            opened
        )
    }
}
