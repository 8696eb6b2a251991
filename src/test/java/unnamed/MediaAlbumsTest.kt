/*
 * Checks how the photo, video and music screens build their lists from the phone's media store.
 * FakeMediaStore is registered as the provider for the MediaStore authority, so RepositoryImpl's
 * queries read the rows a test adds. The view models post their results to LiveData, which the
 * tests wait for by idling the main looper. The expected lists show the filtering rules: which
 * extensions are kept, that an album is named after a file's parent folder, and that albums and
 * their files keep the insertion order.
 */
package unnamed


import ai.fenribex.firetvremoteandroid.application.MyApplication
import ai.fenribex.firetvremoteandroid.database.MyDao
import ai.fenribex.firetvremoteandroid.`object`.MediaAlbum
import ai.fenribex.firetvremoteandroid.ui.castandmirror.musiccast.MusicViewModel
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums.PhotoAlbumsActivity
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.albums.PhotoAlbumsViewModel
import ai.fenribex.firetvremoteandroid.ui.castandmirror.photocast.photos.PhotosActivity
import ai.fenribex.firetvremoteandroid.ui.castandmirror.videocast.albums.VideoAlbumsViewModel
import android.app.Application
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The photo and video albums and the music list: the phone's media store read through
 * RepositoryImpl, filtered and grouped by folder the way the screens' view models do it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaAlbumsTest {
    private lateinit var repository: RepositoryImpl

    @Before
    fun setUp() {
        // Once the provider is registered, queries on MediaStore.Images, Video and Audio content
        // URIs are answered from FakeMediaStore.rows.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        // Every call on this DAO throws, so a test fails loudly if album loading ever reaches the
        // database.
        val dao = Proxy.newProxyInstance(MyDao::class.java.classLoader, arrayOf(MyDao::class.java)) { _, _, _ ->
            throw UnsupportedOperationException("the albums never use the database")
        } as MyDao
        repository = RepositoryImpl(dao, AppPreferences(app), FireTVManager(app), app)
    }

    @After
    fun clearMediaStore() = FakeMediaStore.rows.clear()

    /**
     * Waits up to 10 seconds for a value, idling the main looper so that values posted from a
     * background thread land. It throws AssertionError if nothing arrives.
     */
    private fun <T> awaitValue(data: LiveData<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value ?: throw AssertionError("no value posted")
    }

    /**
     * Reduces each album to its name and file names, so the assertions can compare plain pairs.
     */
    private fun List<MediaAlbum>.summary() = map { album -> album.name to album.mediaList.map { it.name } }

    @Test
    fun photosAreGroupedByFolderKeepingOnlyImages() {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        FakeMediaStore.add(images, 1, "/storage/emulated/0/DCIM/Camera/IMG_1.jpg")
        FakeMediaStore.add(images, 2, "/storage/emulated/0/Pictures/Screenshots/shot.png")
        FakeMediaStore.add(images, 3, "/storage/emulated/0/DCIM/Camera/IMG_2.JPEG")
        FakeMediaStore.add(images, 4, "/storage/emulated/0/Download/scan.webp")
        // The expectation drops scan.webp and stray.jpg, whose parent folder is "0". It keeps
        // IMG_2.JPEG, so the extension check ignores case, and both Camera files share one album
        // in insertion order.
        FakeMediaStore.add(images, 5, "/storage/emulated/0/0/stray.jpg")

        val viewModel = PhotoAlbumsViewModel(repository)
        viewModel.getAlbumList()

        assertEquals(
            listOf("Camera" to listOf("IMG_1.jpg", "IMG_2.JPEG"), "Screenshots" to listOf("shot.png")),
            awaitValue(viewModel.albumListLiveData).summary()
        )
    }

    @Test
    @Config(application = MyApplication::class)
    fun albumTapOpensItsPhotos() {
        FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, "/storage/emulated/0/DCIM/Camera/IMG_1.jpg")
        val screen = Robolectric.buildActivity(PhotoAlbumsActivity::class.java).setup().get()
        val rows = screen.viewbinding.rvAlbums
        val deadline = System.currentTimeMillis() + 10_000
        // The album rows are filled asynchronously. The test idles the main looper until the
        // RecyclerView has at least one child or 10 seconds pass.
        while (rows.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        rows.getChildAt(0).performClick()
        val started = shadowOf(screen).nextStartedActivity
        // Comparing two pairs checks both the started activity's class and the album name passed
        // in EXTRA_ALBUM_NAME in a single assertion.
        assertEquals(PhotosActivity::class.java.name to "Camera", started.component?.className to started.getStringExtra("EXTRA_ALBUM_NAME"))
    }

    @Test
    fun videoAlbumsHoldOnlyMp4Files() {
        val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        FakeMediaStore.add(videos, 1, "/storage/emulated/0/Movies/trip.mp4")
        FakeMediaStore.add(videos, 2, "/storage/emulated/0/Movies/old.mkv")
        FakeMediaStore.add(videos, 3, "/storage/emulated/0/WhatsApp/Video/VID.MP4")
        // Only trip.mp4 and VID.MP4 survive, so the extension match ignores case. VID.MP4 lands in
        // "Video", its immediate parent folder, not in "WhatsApp".
        FakeMediaStore.add(videos, 4, "/storage/emulated/0/Movies/clip.3gp")

        val viewModel = VideoAlbumsViewModel(repository)
        viewModel.getAlbumList()

        assertEquals(
            listOf("Movies" to listOf("trip.mp4"), "Video" to listOf("VID.MP4")),
            awaitValue(viewModel.albums).summary()
        )
    }

    @Test
    fun musicListHoldsEachAudioFileWithItsArtist() {
        val audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // The extra column supplies the artist that the music list must carry through.
        FakeMediaStore.add(audio, 1, "/storage/emulated/0/Music/song.mp3", mapOf(MediaStore.Audio.Media.ARTIST to "The Band"))

        val viewModel = MusicViewModel(repository)
        viewModel.loadMusicList()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop also waits past an empty list, so an empty first value does not end it early.
        while (viewModel.musicList.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("song.mp3" to "The Band"), viewModel.musicList.value!!.map { it.name to it.artist })
    }
}
