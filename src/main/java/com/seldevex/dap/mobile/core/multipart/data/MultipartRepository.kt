/*
 * Builds OkHttp multipart parts that upload files typed as image/jpeg, and turns locations into a
 * JSON array string. prepareFilesWithPositions returns parts and positions in two lists of equal
 * length, one position for each part.
 */
package com.seldevex.dap.mobile.core.multipart.data

import android.location.Location
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository
import com.seldevex.dap.mobile.core.multipart.model.MultiPartsWithPosition
import java.io.File
import java.util.Date
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject

class MultipartRepository : IMultipartRepository {

    companion object {
        /**
         * Every part is labelled with this type whatever the file's real extension or content.
         */
        private val IMAGE_JPEG: MediaType = "image/jpeg".toMediaType()
        private val TEXT_PLAIN: MediaType = "text/plain".toMediaType()
    }

    override fun prepareFilesWithPositions(
        files: List<File>, location: Location
    ): MultiPartsWithPosition {
        val result = MultiPartsWithPosition()
        val parts: ArrayList<MultipartBody.Part> = ArrayList()
        val positions: ArrayList<Location> = ArrayList()

        for (file in files) {
            // asRequestBody reads the file when the request body is written, so the file has to
            // exist until the upload is sent.
            val requestFile = file.asRequestBody(IMAGE_JPEG)
            parts.add(
                MultipartBody.Part.createFormData(
                    "fileData", "${Date().time}.jpeg", requestFile
                )
            )
            // The same location is added once per file, so 3 files give 3 parts and 3 identical
            // positions at matching indices.
            positions.add(location)
        }
        result.positions = positions
        result.multiParts = parts
        return result
    }

    /**
     * Only latitude and longitude are kept. An empty list gives "[]", and one location at 1.5, 2.5
     * gives [{"latitude":1.5,"longitude":2.5}].
     */
    override fun prepareLocationsBody(positions: List<Location>): String {
        val array = JSONArray()

        for (position in positions) {
            val jsonObject = JSONObject()
            jsonObject.put("latitude", position.latitude)
            jsonObject.put("longitude", position.longitude)
            array.put(jsonObject)
        }

        return array.toString()
    }

    override fun prepareBody(file: File): MultipartBody.Part {
        val requestFile = file.asRequestBody(IMAGE_JPEG)
        return MultipartBody.Part.createFormData(
            "file",
            "${Date().time}.jpeg",
            requestFile
        )
    }

    override fun prepareBody(files: List<File>): ArrayList<MultipartBody.Part> {
        val parts: ArrayList<MultipartBody.Part> = ArrayList()
        for (file in files) {
            val requestFile = file.asRequestBody(IMAGE_JPEG)
            parts.add(
                MultipartBody.Part.createFormData(
                    "file", "${Date().time}.jpeg", requestFile
                )
            )
        }
        return parts
    }
}
