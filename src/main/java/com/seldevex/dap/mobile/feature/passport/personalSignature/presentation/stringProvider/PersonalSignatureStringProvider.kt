/*
 * Supplies user-facing texts for the signature screen. Error descriptions come from Android string
 * resources through the injected Context. Cancel-dialog texts come from a TerminateScreenResource.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.stringProvider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.passport.TerminateScreenResource

class PersonalSignatureStringProvider @Inject constructor(private val context: Context) {
    /**
     * Created once per provider and read by both cancel-dialog getters below.
     */
    private val resource = TerminateScreenResource()

    fun getNotFoundPhotosDescription(): String {
        return context.getString(R.string.personal_signature_string_provider_not_found_photos)
    }

    fun getNotFoundSignatureDescription(): String {
        return context.getString(R.string.personal_signature_string_provider_not_found_signature_photo)
    }

    fun getCancelDialogTitle() = resource.title

    fun getCancelDialogSubtitle() = resource.subtitle
}
