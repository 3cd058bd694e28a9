/*
 * Wraps a list of photo links, serialized by Gson under the key link.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.photo

import com.google.gson.annotations.SerializedName

data class PhotoSendData(@SerializedName("link") val links: List<String>)
