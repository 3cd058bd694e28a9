/*
 * Suspending contract that reports a sheet, keyed by uuid and id, as read.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets

import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.InfoSheetUpdateEntity

interface IInfoSheetRepository {

    suspend fun readSheet(uuid: String, id: Int): InfoSheetUpdateEntity
}
