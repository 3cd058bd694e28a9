/*
 * Declares how image files and device locations are turned into upload pieces: multipart parts, a
 * bundle of parts with matching positions, and a JSON string of coordinates.
 */
package com.seldevex.dap.mobile.core.multipart

import android.location.Location
import com.seldevex.dap.mobile.core.multipart.model.MultiPartsWithPosition
import java.io.File
import okhttp3.MultipartBody

interface IMultipartRepository {
    fun prepareBody(files: List<File>): ArrayList<MultipartBody.Part>
    fun prepareBody(file: File): MultipartBody.Part
    fun prepareFilesWithPositions(files: List<File>, location: Location) : MultiPartsWithPosition
    fun prepareLocationsBody(positions: List<Location>): String
}
