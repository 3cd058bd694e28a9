/*
 * Decodes the image behind a content Uri into a bitmap and rotates it upright according to its
 * EXIF orientation tag. The Uri is opened twice: once to decode pixels and once to read EXIF,
 * because decoding reads through the first stream. Any exception during decoding yields null. An
 * exception while reading EXIF keeps the unrotated bitmap.
 */
package com.seldevex.dap.mobile.core.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

@Throws(FileNotFoundException::class, IOException::class)
fun Uri.bitmapLoader(cr: ContentResolver): Bitmap? {
    try {
        val options = BitmapFactory.Options()
        // RGB_565 stores 2 bytes per pixel and has no alpha; an inSampleSize of 1 keeps full
        // resolution.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inSampleSize = 1

        val stream: InputStream? = cr.openInputStream(this)
        val bitmap = BitmapFactory.decodeStream(stream, null, options)
        stream?.close()
        return bitmap?.run { fixBitmapOrientation(cr, this@bitmapLoader , bitmap) }
    } catch (e: Exception) {
      e.message
    }
    return null
}

private fun fixBitmapOrientation(cr: ContentResolver, uri: Uri, bmp: Bitmap): Bitmap {
    return try {
        // If the stream is null, the bitmap comes back unchanged; use closes the stream once
        // ExifInterface has read it.
        val ei = cr.openInputStream(uri)?.use { ExifInterface(it) } ?: return bmp
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        // Only the three pure rotations are handled; flipped or transposed orientations fall to
        // else and stay as decoded.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> { rotateBitmap(bmp, 90f) }
            ExifInterface.ORIENTATION_ROTATE_180 -> { rotateBitmap(bmp, 180f) }
            ExifInterface.ORIENTATION_ROTATE_270 -> { rotateBitmap(bmp, 270f) }
            else -> { bmp }
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
        return bmp
    }
}

private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    // createBitmap returns a new bitmap sized to the rotated bounds, so 90 and 270 swap width and
    // height; passing true filters the resampled pixels.
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
}
