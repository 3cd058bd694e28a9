/*
 * Decides which referral sheet to show and records sheets as read. getReferralSheet checks the
 * executor profile first, then asks the configuration. readReferralSheet reports the read to the
 * repository, then clears the sheet in the in-memory configuration and in the configuration held
 * by StorageManager.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.domain

import com.seldevex.dap.mobile.feature.components.infoSheets.IInfoSheetConfiguration
import com.seldevex.dap.mobile.feature.components.infoSheets.IInfoSheetInteractor
import com.seldevex.dap.mobile.feature.components.infoSheets.IInfoSheetRepository
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheetEntity
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheetExist
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheets
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheetsEmpty
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

internal class InfoSheetInteractor @Inject constructor(
    private val repository: IInfoSheetRepository,
    private val sheetConfiguration: IInfoSheetConfiguration,
    private val userSessionInteractor: IUserSessionInteractor,
    private val storageManager: StorageManager
) : IInfoSheetInteractor {

    override suspend fun getReferralSheet(): ReferralSheetEntity {
        val profile = userSessionInteractor.getExecutor()
        // A null profile is not treated as disabled, so the configuration is still consulted.
        if (profile?.isReferralDisabled == true) return ReferralSheetsEmpty
        val sheet = sheetConfiguration.getReferralSheet()
        return when (sheet) {
            is ReferralSheetExist -> ReferralSheets(sheet.item)
            else -> ReferralSheetsEmpty
        }
    }

    /**
     * The server call comes first: if it throws, neither local copy is cleared and the sheet is
     * still offered.
     */
    override suspend fun readReferralSheet(id: Int) {
        val token = getUuid()
        repository.readSheet(token, id)
        sheetConfiguration.readReferralSheet(id)
        updateConfig(id)
    }

    private suspend fun updateConfig(id: Int) {
        // With no stored configuration, nothing is persisted; the in-memory clear has already
        // happened.
        val config = storageManager.getConfiguration() ?: return
        config.referralSheets.apply {
            if (phoneConfirmed?.id == id) phoneConfirmed = null
            if (finishFirstVacancy?.id == id) finishFirstVacancy = null
        }
        storageManager.updateConfiguration(config)
    }

    /**
     * The storage token is what gets sent as the uuid argument of readSheet.
     */
    private fun getUuid(): String = storageManager.getToken()
}
