/*
 * Sealed root type that InfoSheetUpdated extends as a payload-free result.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity

sealed class InfoSheetUpdateEntity
