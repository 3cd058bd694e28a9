/*
 * Base screen state. The shown subclasses fix the three color resources and override item and
 * isMedbook with their own values.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

import androidx.annotation.ColorRes

sealed class PhotoDocumentInfoViewState(
    open val item: DocumentInfoData,
    open val isMedbook: Boolean = false,
    @ColorRes val subtitleColor: Int,
    @ColorRes val instructionColor: Int,
    @ColorRes val instructionBgColor: Int,
)
