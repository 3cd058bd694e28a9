/*
 * Stores, loads, shrinks and deletes JPEG images in an app-private folder, and checks or reads
 * images given as URIs. Images are keyed by name: the save methods write "<name>.jpg" into the
 * IMAGE_FOLDER_NAME folder, getSavedImage finds that file and shrinks it in place until it fits a
 * byte limit, and bitmapFromFile decodes the result for display. The suspend methods do their file
 * work inside the injected coroutine context, while the plain URI helpers run on the caller's
 * thread. The completion callbacks passed to the save and delete methods fire whether the step
 * succeeded or failed.
 */
package com.seldevex.dap.mobile.core.images.data

import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.extentions.modifyOrientation
import com.seldevex.dap.mobile.core.extentions.scaleBitmap
import com.seldevex.dap.mobile.core.extentions.scaleDownForDisplay
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.utils.bitmapLoader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.time.ZonedDateTime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The coroutine context given here is the one every withContext block in this class switches to,
 * so it decides which threads do the disk and decode work.
 */
internal class ImagesRepository constructor(
    private val coroutineContext: CoroutineContext,
    private val context: Context,
    private val absolutePathHelper: AbsolutePathHelper
) : IImagesRepository {

    override suspend fun bitmapFromFile(imageKey: String): Bitmap? =
        withContext(coroutineContext) {
            // Any failure while finding, compressing or decoding the file is printed and turned
            // into a null result instead of being thrown.
            runCatching {
                // getSavedImage may rewrite the stored file with lower JPEG quality before it is
                // decoded, so reading an image can also change it on disk.
                getSavedImage(imageKey)?.let { saved ->
                    val options = BitmapFactory.Options().apply {
                        inPreferredConfig = Bitmap.Config.ARGB_8888
                    }
                    FileInputStream(saved).use { BitmapFactory.decodeStream(it, null, options) }
                        ?.scaleDownForDisplay()
                }

            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        }

    override fun checkImageSize(imageUri: Uri, minSize: Int): Boolean {

        val imageStream: InputStream? = getFileSize(imageUri)

        imageStream?.use {
            val opts = BitmapFactory.Options()
            // Decoding bounds only fills outWidth and outHeight without allocating pixels, so
            // large images can be checked cheaply.
            opts.inJustDecodeBounds = true
            opts.inSampleSize = 1

            BitmapFactory.decodeStream(it, null, opts)

            // Both sides must reach minSize: with minSize 640, an 800x600 image fails because its
            // height of 600 is too small.
            if (opts.outHeight < minSize || opts.outWidth < minSize) {
                return false
            }
        } ?: run {
            return false
        }

        return true
    }

    override fun createFile(fileName: String): File {
        val cw = ContextWrapper(context)
        // getDir returns the app-private folder for this name and creates it if needed; only a
        // File object for the name is returned, and no file is created.
        val directory = cw.getDir(IMAGE_FOLDER_NAME, Context.MODE_PRIVATE)
        if (!directory.exists()) {
            directory.mkdir()
        }
        return File(directory, fileName)
    }

    override suspend fun deleteImageLocal(
        imageUri: Uri,
        imageKey: String,
        completed: (() -> Unit)?
    ) {
        // The image is decoded and its orientation applied first; nothing is deleted unless both
        // steps give a bitmap.
        val bitmap = getBitmapByUri(imageUri)

        val photoPath = absolutePathHelper.getPath(context, imageUri) ?: ""

        if (photoPath.isNotEmpty() && photoPath.isNotEmpty()) {
            val image = bitmap?.modifyOrientation(photoPath) ?: return

            // Each delete below invokes completed on its own, so a non-null callback runs twice on
            // this path.
            deleteImageUriLocal(imageUri, completed)
            deleteImageBitmapLocal(imageKey, completed)
        }
    }

    override fun getBitmap(imageUri: Uri): Bitmap? {
        return imageUri.bitmapLoader(context.contentResolver)
    }

    fun getBitmapByUri(imageUri: Uri): Bitmap? {
        var resultBitmap: Bitmap? = null
        var fis: InputStream? = null

        try {
            // Only FileNotFoundException is caught; other errors from opening or decoding reach
            // the caller, while the stream is still closed in finally.
            fis = context.contentResolver?.openInputStream(imageUri)
            resultBitmap = BitmapFactory.decodeStream(fis)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
                Timber.e(ex, LogsMessages.ImageProcessing.message)
            }
        }

        return resultBitmap?.scaleDownForDisplay()
    }

    override fun getChatImageName(date: ZonedDateTime): String {
        // The name is the chat prefix followed by the epoch second, so two dates in the same
        // second give the same name.
        return "${PhotoType.Chat.value}${date.toInstant().epochSecond}"
    }

    override fun getFileProviderPath(): String {
        return context.getString(R.string.image_helper_file_provider_path)
    }

    fun getFileSize(fileUri: Uri): InputStream? {
        // The caller owns the returned stream and must close it.
        return when (fileUri.scheme) {
            ContentResolver.SCHEME_CONTENT ->
                context.contentResolver.openInputStream(fileUri)
            else -> null
        }
    }

    suspend fun getModifyOrientationBitmap(photoPath: String): Bitmap? =
        withContext(coroutineContext) {
            val imageFile = File(photoPath)
            if (!imageFile.exists()) {
                return@withContext null
            }

            // The full-size file is decoded, then modifyOrientation gets the same path, and the
            // result is scaled down for display; a missing or undecodable file gives null.
            val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath) ?: return@withContext null
            bitmap.modifyOrientation(imageFile.absolutePath)?.scaleDownForDisplay()
        }

    override suspend fun getSavedImage(imageKey: String, maxSize: Int): File? =
        withContext(coroutineContext) {
            val cw = ContextWrapper(context)
            val directory = cw.getDir(IMAGE_FOLDER_NAME, Context.MODE_PRIVATE)
            if (!directory.exists()) {
                return@withContext null
            }
            // Saved images are always looked up as "<imageKey>.jpg", matching the names the save
            // methods write.
            val image = File(directory, "$imageKey.jpg")
            if (!image.exists()) {
                return@withContext null
            }
            compress(image, maxSize)
        }

    private suspend fun compress(
        file: File,
        maxSize: Int
    ): File {
        try {
            val filePath = file.absolutePath
            // The pixels written back come from this rotated and display-scaled bitmap, so after
            // any rewrite the file no longer holds the original pixels.
            val bitmap = getModifyOrientationBitmap(filePath)

            var quality = 100

            var baos = ByteArrayOutputStream()
            var imageSize: Int

            // The first quality-100 encoding is only measured, never written; if it already fits
            // maxSize, or the bitmap is null and the buffer stays empty, the file is left
            // untouched.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)

            imageSize = baos.toByteArray().size

            // Lower the JPEG quality step by step and rewrite the file until it fits maxSize
            while (imageSize > maxSize) {
                baos = ByteArrayOutputStream()
                // Each pass drops quality by 2 and rewrites the file; for example with maxSize
                // 200000, sizes of 350000 at 100, 260000 at 98 and 190000 at 96 stop the loop
                // after two writes, leaving the quality-96 bytes.
                quality -= 2

                bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                imageSize = baos.toByteArray().size

                val bytes = baos.toByteArray()
                val fos = FileOutputStream(file, false)
                fos.use {
                    fos.write(bytes)
                    fos.flush()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Errors are logged and the same File is still returned, holding whatever was last
            // written.
            Timber.e(exception, LogsMessages.ImageProcessing.message)
        }

        return file
    }

    override suspend fun saveCompressImage(
        bitmap: Bitmap,
        imageName: String,
        completed: (() -> Unit)?
    ) {

        val cw = ContextWrapper(context)
        val directory = cw.getDir(IMAGE_FOLDER_NAME, Context.MODE_PRIVATE)
        if (!directory.exists()) {
            directory.mkdir()
        }

        withContext(coroutineContext) {
            runCatching {
                val mypath = File(directory, "$imageName.jpg")
                if (mypath.exists()) {
                    // Any earlier image with the same name is removed, so saving replaces it.
                    mypath.delete()
                }
                val fos = FileOutputStream(mypath)

                fos.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                }
            }.onFailure {
                it.printStackTrace()
                // The callback runs on failure as well, so callers cannot tell from it whether the
                // write worked.
                completed?.invoke()
            }.onSuccess {
                completed?.invoke()
            }
        }
    }

    override suspend fun saveImageBitmapLocal(
        bitmap: Bitmap,
        imageName: String,
        completed: (() -> Unit)?
    ) {
        val cw = ContextWrapper(context)
        val directory = cw.getDir(IMAGE_FOLDER_NAME, Context.MODE_PRIVATE)
        if (!directory.exists()) {
            directory.mkdir()
        }

        var fos: FileOutputStream

        withContext(coroutineContext) {
            runCatching {
                val mypath = File(directory, "$imageName.jpg")
                if (mypath.exists()) {
                    mypath.delete()
                }
                fos = FileOutputStream(mypath)

                fos.use {
                    // Unlike saveCompressImage, the bitmap goes through scaleBitmap before being
                    // written at quality 100.
                    bitmap.scaleBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fos)
                }
            }.onFailure {
                it.printStackTrace()
                completed?.invoke()
            }.onSuccess {
                completed?.invoke()
            }
        }
    }

    suspend fun deleteImageBitmapLocal(imageKey: String, completed: (() -> Unit)?) {
        val cw = ContextWrapper(context)
        val directory = cw.getDir(IMAGE_FOLDER_NAME, Context.MODE_PRIVATE)
        if (!directory.exists()) {
            directory.mkdir()
        }

        withContext(coroutineContext) {
            runCatching {
                // A missing file is not an error; completed still runs through onSuccess.
                val mypath = File(directory, "$imageKey.jpg")
                if (mypath.exists()) {
                    mypath.delete()
                }
            }.onFailure {
                it.printStackTrace()
                completed?.invoke()
            }.onSuccess {
                completed?.invoke()
            }
        }
    }

    override suspend fun saveImageLocation(imageName: String, location: Location) {

        val cw = ContextWrapper(context)
        val directory = cw.getDir(IMAGE_FOLDER_NAME, Context.MODE_PRIVATE)

        withContext(coroutineContext) {
            runCatching {
                val mypath = File(directory, "$imageName.jpg")

                // The file must already exist under "<imageName>.jpg"; if it does not, the failure
                // is only printed and no GPS data is stored.
                val exif = ExifInterface(mypath.absolutePath)

                // GPS tags from the Location are written into the file's EXIF block by
                // saveAttributes below.
                exif.setGpsInfo(location)

                exif.saveAttributes()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    override fun createImageFile(imageName: String): File? {
        try {
            // createTempFile inserts generated characters between the prefix and ".jpg", so the
            // file name differs from imageName; a prefix shorter than three characters throws
            // IllegalArgumentException, which this catch does not handle.
            return File.createTempFile(
                imageName,
                ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
        } catch (exception: IOException) {
            exception.printStackTrace()
            Timber.e(exception, LogsMessages.ImageProcessing.message)
        }
        return null
    }

    suspend fun deleteImageUriLocal(imageUri: Uri, completed: (() -> Unit)?) {
        val cw = ContextWrapper(context)
        val directory = cw.getDir(IMAGE_FOLDER_NAME, Context.MODE_PRIVATE)
        if (!directory.exists()) {
            directory.mkdir()
        }

        withContext(coroutineContext) {
            runCatching {
                val imagePath = imageUri.path
                if (imagePath != null) {
                    val imagePathHome = File(imagePath)
                    if (imagePathHome.exists()) {
                        imagePathHome.delete()
                    }
                }
            }.onFailure {
                it.printStackTrace()
                completed?.invoke()
            }.onSuccess {
                completed?.invoke()
            }
        }
    }

    companion object {
        /**
         * getDir puts the "app_" prefix in front of this name when it builds the folder.
         */
        const val IMAGE_FOLDER_NAME = "images"
    }
}
