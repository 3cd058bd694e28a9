/*
 * Mutable holder pairing upload parts with a location for each part, both empty by default.
 */
package com.seldevex.dap.mobile.core.multipart.model

import android.location.Location
import okhttp3.MultipartBody

class MultiPartsWithPosition(
    var multiParts: ArrayList<MultipartBody.Part> = arrayListOf(),
    var positions: ArrayList<Location> = arrayListOf()
)
