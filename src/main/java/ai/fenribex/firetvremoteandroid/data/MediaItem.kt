package ai.fenribex.firetvremoteandroid.data

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.AppUtils
import unnamed.MediaType

/**
 * A media file entry that can be passed through a `Parcel`.
 *
 * @property id The ID of the `MediaItem`.
 * @property name The name of the `MediaItem`.
 * @property albumName The album name of the `MediaItem`.
 * @property path The path of the `MediaItem`.
 * @property type The type of the `MediaItem`.
 * @property artist The artist of the `MediaItem`.
 * @property isSelected The selection state of the `MediaItem`.
 * @property isPause The pause state of the `MediaItem`.
 * @property videoDuration The duration of the video `MediaItem`.
 */
@Keep
data class MediaItem(var id: Int,
                     var name: String,
                     val albumName: String,
                     var path: String,
                     val type: MediaType,
                     var artist: String = "",
                     var isSelected: Boolean = false,
                     var isPause: Boolean = false,
                     var videoDuration: Long = 0) : Parcelable {
    /**
     * Retrieves the image rotated according to its EXIF orientation.
     *
     * @param application The application.
     * @return The file with the correct direction, or the original file if no rotation is needed or it fails.
     */
    private fun getCorrectDirectionImage(application: Application): File {
        try {
            val bitmapTemp: Bitmap
            var matrix = Matrix()
            val ok = getImageOrientationMatrix(matrix)
            if (!ok) {
                AppUtils.logDebug("No need to rotate")
                return File(path)
            } else {
                bitmapTemp = BitmapFactory.decodeFile(path)
            }
            AppUtils.logDebug("Byte count =" + bitmapTemp.byteCount)

            // Passing filter = true smooths the pixels when the matrix rotates or scales.
            val rotatedBitmap = Bitmap.createBitmap(bitmapTemp, 0, 0, bitmapTemp.width, bitmapTemp.height, matrix, true)
            if (!bitmapTemp.isRecycled) {
                // The source bitmap is released right away so the decoded and rotated copies do
                // not both stay in memory.
                bitmapTemp.recycle()
            }

            // The output is named after the source file, so two sources with the same file name
            // overwrite each other's corrected copy in filesDir.
            val imageFileTemp = File(application.filesDir, File(path).name)
            val fos = FileOutputStream(imageFileTemp)
            // Quality 100 keeps JPEG loss to a minimum at the cost of a larger file.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            if (!rotatedBitmap.isRecycled) {
                rotatedBitmap.recycle()
            }

            fos.close()
            return imageFileTemp
        } catch (t: Exception) {
            AppUtils.logError(t)
        }
        return File(path)
    }

    /**
     * Retrieves the orientation matrix of an image.
     *
     * @param matrix The matrix to be set.
     * @return `true` if the image needs to be transformed, `false` otherwise.
     */
    private fun getImageOrientationMatrix(matrix: Matrix): Boolean {
        try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )

            var rotate = false
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.setScale(-1f, 1f)
                    rotate = true
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.setRotate(180f)
                    rotate = true
                }

                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.setRotate(180f)
                    // Rotating 180 degrees then mirroring horizontally yields a vertical flip.
                    matrix.postScale(-1f, 1f)
                    rotate = true
                }

                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                    rotate = true
                }

                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.setRotate(90f)
                    rotate = true
                }

                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    // Rotating -90 degrees then mirroring yields the transverse orientation; the
                    // same mirror after +90 gives transpose.
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                    rotate = true
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.setRotate(-90f)
                    rotate = true
                }

                // Orientations not listed here, including a missing tag read as NORMAL, leave the
                // matrix untouched and report no transform.
                ExifInterface.ORIENTATION_NORMAL -> {
                    rotate = false
                }
            }

            return rotate
        } catch (t: IOException) {
            AppUtils.logError(t)
        }
        return false
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(albumName)
        parcel.writeString(path)
        // The enum is stored by name, so renaming a MediaType constant makes createFromParcel
        // throw on parcels written with the old name.
        parcel.writeString(type.name)
        parcel.writeString(artist)
        // Booleans travel as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isPause) 1 else 0)
        parcel.writeLong(videoDuration)
    }

    /**
     * The CREATOR reads fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one without the other misreads every later value.
     */
    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel) =
            MediaItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                MediaType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<MediaItem>(size)
    }
}
