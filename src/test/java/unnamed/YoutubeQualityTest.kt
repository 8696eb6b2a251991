/*
 * Checks which YouTube qualities are offered and which stream backs each one, starting from a
 * watch page parsed by YouTubeExtractor. A NanoHTTPD server on loopback serves pages from the
 * pages map by their v parameter. The extractor is pointed at that server through the
 * BASE_URL_PROPERTY system property, which is set before each test and cleared after it.
 * QualityUtils then turns the extracted files into the quality list and stream map that the
 * assertions check.
 */
package unnamed

import android.os.Looper
import android.util.SparseArray
import fi.iki.elonen.NanoHTTPD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The YouTube screen's quality buttons and stream map, built from the streams the extractor reads
 * off a watch page (served here from loopback, never from YouTube).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class YoutubeQualityTest {
    private lateinit var server: NanoHTTPD
    private val pages = HashMap<String, String>()

    @Before
    fun startPageServer() {
        // Port 0 lets the system pick a free port, which is later read back through listeningPort.
        // An unknown or missing v parameter gets a 404 with an empty body.
        server = object : NanoHTTPD("127.0.0.1", 0) {
            override fun serve(session: IHTTPSession): Response {
                val page = pages[session.parms["v"]]
                    ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
                return newFixedLengthResponse(Response.Status.OK, MIME_HTML, page)
            }
        }
        // The true argument makes the server threads daemons, so they cannot keep the test JVM
        // alive.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        System.setProperty(YouTubeExtractor.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.listeningPort)
    }

    @After
    fun stopPageServer() {
        server.stop()
        System.clearProperty(YouTubeExtractor.BASE_URL_PROPERTY)
    }

    /**
     * With a null url, the format carries a signatureCipher instead. That is how test 135 (480p)
     * ends up without a direct URL. A null height leaves the height key out, as in the audio-only
     * format 140.
     */
    private fun format(itag: Int, height: Int?, mime: String, url: String? = "https://stream.test/$itag") =
        "{\"itag\":$itag" + (height?.let { ",\"height\":$it" } ?: "") +
            ",\"mimeType\":\"$mime\"" + (url?.let { ",\"url\":\"$it\"" } ?: ",\"signatureCipher\":\"s=x\"") + "}"

    /**
     * A second var statement follows the response object inside the script, so the JSON is not the
     * last thing on the page.
     */
    private fun watchPage(details: String, streaming: String) =
        "<html><script>var ytInitialPlayerResponse = {\"videoDetails\":$details,\"streamingData\":$streaming};" +
            "var other = {};</script></html>"

    private fun extract(pageUrl: String): Pair<SparseArray<YtFile>?, VideoMeta?> {
        var result: Pair<SparseArray<YtFile>?, VideoMeta?>? = null
        // The callback arrives through the main looper, so extract idles it until the callback
        // stores a result or 10 seconds pass. The files are null if extraction fails.
        object : YouTubeExtractor(RuntimeEnvironment.getApplication()) {
            override fun onExtractionComplete(files: SparseArray<YtFile>?, meta: VideoMeta?) {
                result = files to meta
            }
        }.extract(pageUrl)
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result ?: throw AssertionError("extraction did not finish")
    }

    @Test
    fun qualitiesComeFromTheWatchPageStreams() {
        pages["abcdefghijk"] = watchPage(
            "{\"videoId\":\"abcdefghijk\",\"title\":\"Clip\",\"isLive\":false}",
            "{\"formats\":[" + format(18, 360, "video/mp4; codecs=\\\"avc1, mp4a\\\"") + "," +
                format(22, 720, "video/mp4") + "]," +
                "\"adaptiveFormats\":[" + format(133, 240, "video/mp4") + "," + format(136, 720, "video/mp4") + "," +
                format(137, 1080, "video/mp4") + "," + format(135, 480, "video/mp4", url = null) + "," +
                format(140, null, "audio/mp4") + "]}"
        )
        // The host in this URL does not matter, because the property redirects the request to the
        // local server. Only v=abcdefghijk selects the page.
        val (files, _) = extract("https://m.youtube.com/watch?v=abcdefghijk")

        // 480p is offered only with a cipher, so it is not available; 1080p only up to the chosen maximum.
        assertEquals(
            listOf(Quality.C_240.id, Quality.C_360.id, Quality.C_720.id, Quality.C_1080.id),
            QualityUtils.getAvailableQualities(files!!, Quality.C_1080.key)
        )
        assertEquals(
            listOf(Quality.C_240.id, Quality.C_360.id, Quality.C_720.id),
            QualityUtils.getAvailableQualities(files, Quality.C_720.key)
        )
        val streams = QualityUtils.getStreamMap(files, Quality.C_1080.key)
        // The map is keyed by height and holds nothing for format 140, which has no height, or for
        // 480, which has only a cipher.
        assertEquals(setOf(240, 360, 720, 1080), streams.keys)
        // The muxed 720p stream (with audio) wins over the video-only one.
        assertEquals("https://stream.test/22", streams[Quality.C_720.key]!!.url)
        // Format 18 declares "video/mp4; codecs=…", yet the stream reports plain "video/mp4", so
        // the codecs part is stripped.
        assertEquals("video/mp4", streams[Quality.C_360.key]!!.mimeType)
    }
}
