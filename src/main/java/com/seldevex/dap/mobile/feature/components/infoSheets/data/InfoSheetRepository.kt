/*
 * Marks a sheet as read on the server through the information controller, running the call on the
 * injected coroutine context.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.data

import com.seldevex.dap.mobile.feature.components.infoSheets.IInfoSheetRepository
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.InfoSheetUpdateEntity
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.InfoSheetUpdated
import com.seldevex.dap.mobile.network.controller.information.IInformationController
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

internal class InfoSheetRepository @Inject constructor(
    private val controller: IInformationController,
    private val coroutineContext: CoroutineContext
) : IInfoSheetRepository {

    /**
     * Always returns InfoSheetUpdated once markReadSheets returns; an exception from the
     * controller propagates to the caller instead.
     */
    override suspend fun readSheet(uuid: String, id: Int): InfoSheetUpdateEntity =
        withContext(coroutineContext) {
            controller.markReadSheets(uuid, id)
            InfoSheetUpdated
        }
}
