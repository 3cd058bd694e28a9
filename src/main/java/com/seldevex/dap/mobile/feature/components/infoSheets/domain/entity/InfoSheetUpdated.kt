/*
 * Payload-free singleton case of InfoSheetUpdateEntity, with data-object equality and toString.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity

data object InfoSheetUpdated : InfoSheetUpdateEntity()
