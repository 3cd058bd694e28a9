package com.seldevex.dap.mobile.core.images

import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import java.io.File
import java.time.ZonedDateTime

interface IImagesRepository {
    val fileProviderPath: String
    /**
     * completed is optional and defaults to null, so callers may omit the callback.
     */
    suspend fun deleteImageLocal(imageUri: Uri, imageKey: String, completed: (() -> Unit)? = null)
    suspend fun saveImageLocation(imageName: String, location: Location)
    fun createFile(fileName: String): File
    fun createImageFile(imageName: String): File?
    fun getChatImageName(date: ZonedDateTime): String
    fun checkImageSize(imageUri: Uri, minSize: Int): Boolean
    fun getBitmap(imageUri: Uri): Bitmap?
    fun getFileProviderPath(): String
    suspend fun bitmapFromFile(imageKey: String): Bitmap?
    /**
     * maxSize defaults to 10 MiB: 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    suspend fun getSavedImage(imageKey: String, maxSize: Int = 10 * 1024 * 1024): File?
    suspend fun saveImageBitmapLocal(bitmap: Bitmap, imageName: String, completed: (() -> Unit)? = null)
    suspend fun saveCompressImage(bitmap: Bitmap, imageName: String, completed: (() -> Unit)? = null)


    companion object
}
