/*
 * Turns a bundled JSON asset and the device media store into cold flows of ResourceState for the
 * app catalogue, photos, videos and music. Each flow does its work inside one try block. Any
 * exception, including one from a single malformed row, becomes one Error emission instead of
 * failing the collector. Otherwise the flow emits one Success with the whole list. Media rows are
 * mapped by a lambda passed to application.query, and rows lacking an ID column become id -1
 * placeholders.
 */
package unnamed

import ai.fenribex.firetvremoteandroid.data.AppInfoItem
import ai.fenribex.firetvremoteandroid.data.AppsResponse
import ai.fenribex.firetvremoteandroid.data.MediaItem
import ai.fenribex.firetvremoteandroid.database.MyDao
import android.app.Application
import android.content.res.AssetManager
import android.database.Cursor
import android.provider.MediaStore
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.io.IOException

class RepositoryImpl(
    private val myDao: MyDao,
    private val appPreference: AppPreferences,
    private val fireTVManager: FireTVManager,
    private val application: Application
) :
    Repository {

    // Returns an empty string when the column does not exist
    private fun Cursor.getStringColumn(column: String): String {
        // getColumnIndex gives -1 for a column missing from the cursor's projection; with binds
        // the index as this for both branches.
        with(getColumnIndex(column)) {
            return if (this == -1) {
                ""
            } else {
                return getString(this)
            }
        }
    }

    /**
     * use closes the reader even when reading throws; a missing asset surfaces as an IOException
     * that getAppList catches and emits as Error.
     */
    @kotlin.Throws(IOException::class)
    private fun AssetManager.readAssetText(name: String): String =
        open(name).bufferedReader().use { it.readText() }

    override suspend fun getAppList(): Flow<ResourceState<AppsResponse>> = flow {
        // Loading is emitted before the asset is read, so collectors can show progress first.
        emit(ResourceState.Loading)
        try {
            val appsJson = application.assets.readAssetText("apps.json")

            // The anonymous TypeToken subclass keeps the element type at runtime; without it
            // erasure would leave Gson producing generic maps instead of AppInfoItem objects.
            val appType = object : TypeToken<ArrayList<AppInfoItem?>?>() {}.type

            val data: List<AppInfoItem> = AppUtils.getGson().fromJson(appsJson, appType)

            // filterNotNull removes null entries from the JSON array, e.g. [{...}, null] yields
            // one item.
            val result = AppsResponse(data.filterNotNull())
            emit(ResourceState.Success(result))
        } catch (ex: Exception) {
            ex.printStackTrace()
            emit(ResourceState.Error(ex))
        }
    }

    override suspend fun getPhotoList(): Flow<ResourceState<List<MediaItem>>> = flow {
        emit(ResourceState.Loading)
        try {
            // Rows are requested in DATE_ADDED order, and the trailing lambda maps each cursor row
            // to one MediaItem.
            val photoList = application.query(
                projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME
                ),
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED
            ) { cursor ->
                val pathImage = cursor.getStringColumn(MediaStore.Images.Media.DATA)
                // The File is only used for its parent directory name, e.g. path
                // /sdcard/DCIM/Camera/a.jpg gives albumName Camera.
                val file = File(pathImage)
                cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID).let {
                    if (it == -1) {
                        // A placeholder with id -1 marks a row without an ID column; the filter
                        // below drops it.
                        MediaItem(-1, "", "", "", MediaType.UNKNOWN)
                    } else {
                        // Integer.parseInt throws NumberFormatException on a null or non-numeric
                        // ID, which aborts the whole list and emits Error.
                        MediaItem(
                            id = Integer.parseInt(cursor.getString(it)),
                            name = cursor.getStringColumn(MediaStore.Images.ImageColumns.DISPLAY_NAME),
                            albumName = file.parentFile?.name.orEmpty(),
                            path = cursor.getStringColumn(MediaStore.Images.ImageColumns.DATA),
                            type = MediaType.PHOTO
                        )
                    }
                }

            }.filter { item ->
                item.id != -1 && (item.isImage())
            }
            emit(ResourceState.Success(photoList))
        } catch (ex: Exception) {
            ex.printStackTrace()
            emit(ResourceState.Error(ex))
        }
    }

    /**
     * Matches the substrings anywhere in the lowercased name, not just as an extension: IMG.PNG
     * passes, photo.webp is dropped.
     */
    private fun MediaItem.isImage(): Boolean {
        return this.name.lowercase().let {
            it.contains("jpg") || it.contains("png") || it.contains("jpeg")
        }
    }

    /**
     * Only names containing mp4 count as video, so clip.mkv is filtered out.
     */
    private fun MediaItem.isVideo(): Boolean {
        return this.name.lowercase().let {
            it.contains("mp4")
        }
    }

    override suspend fun getVideoList(): Flow<ResourceState<List<MediaItem>>> = flow {
        // Unlike the photo and app flows, no Loading is emitted; the first value is the result or
        // the error.
        try {
            val videoList = application.query(
                projection = arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.TITLE
                ),
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED
            ) { cursor ->
                val pathVideo = cursor.getStringColumn(MediaStore.Video.Media.DATA)
                val file = File(pathVideo)
                cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID).let {
                    if (it == -1) {
                        MediaItem(-1, "", "", "", MediaType.UNKNOWN)
                    } else {
                        // The name comes from the file path rather than the queried TITLE column,
                        // e.g. .../Movies/clip.mp4 gives clip.mp4, which isVideo then tests.
                        MediaItem(
                            id = Integer.parseInt(cursor.getString(it)),
                            name = file.name,
                            albumName = file.parentFile?.name.orEmpty(),
                            path = cursor.getStringColumn(MediaStore.Images.ImageColumns.DATA),
                            type = MediaType.VIDEO
                        )
                    }
                }
            }.filter { item ->
                item.id != -1 && item.isVideo()
            }
            emit(ResourceState.Success(videoList.toList()))
        } catch (ex: Exception) {
            ex.printStackTrace()
            emit(ResourceState.Error(ex))
        }
    }


    override suspend fun getMusicList(): Flow<ResourceState<List<MediaItem>>> = flow {
        try {
            // No filter follows this query, so id -1 placeholders and every file type stay in the
            // music list; the ARTIST column fills artist.
            val musicList = application.query(
                projection = arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DATE_ADDED,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST
                ),
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED
            ) { cursor ->
                val pathAudio = cursor.getStringColumn(MediaStore.Audio.Media.DATA)
                val file = File(pathAudio)
                cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID).let {
                    if (it == -1) {
                        MediaItem(-1, "", "", "", MediaType.UNKNOWN)
                    } else {
                        MediaItem(
                            id = Integer.parseInt(cursor.getString(it)),
                            name = file.name,
                            albumName = file.parentFile?.name.orEmpty(),
                            path = cursor.getStringColumn(MediaStore.Audio.Media.DATA),
                            type = MediaType.MUSIC,
                            artist = cursor.getStringColumn(MediaStore.Audio.Media.ARTIST)
                        )
                    }
                }

            }
            emit(ResourceState.Success(musicList))
        } catch (ex: Exception) {
            ex.printStackTrace()
            emit(ResourceState.Error(ex))
        }
    }

    companion object
}
