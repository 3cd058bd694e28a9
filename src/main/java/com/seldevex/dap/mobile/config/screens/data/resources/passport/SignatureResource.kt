/*
 * Exposes the passport-photo signature screen texts: a title, body text and next-button label.
 * Each is built as a RemoteResource keyed by PASSPORT_PHOTO_SIGNATURE with a local string
 * resource, and is recomputed on every read.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.passport

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class SignatureResource {

    private val screenType = RemoteScreenType.PASSPORT_PHOTO_SIGNATURE
    val title get() = RemoteResource(screenType, "Title", ResourcesManager.get(R.string.passportPhoto_signature_title)).value
    val text get() = RemoteResource(screenType, "Text", ResourcesManager.get(R.string.passportPhoto_signature_text)).value
    val nextButton get() = RemoteResource(screenType, "NextButton", ResourcesManager.get(R.string.passportPhoto_signature_nextButton)).value
}
