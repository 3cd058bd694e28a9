/*
 * Holds the referral sheet configuration in a process-wide singleton and turns it into UI sheet
 * items. updateReferralSheets replaces the held configuration. getReferralSheet maps whichever of
 * its two sheets is set into an InfoSheetItem wrapped in ReferralSheetExist. readReferralSheet
 * clears a sheet by id, so the next getReferralSheet moves on to the other sheet or reports
 * ReferralSheetNotExist. Both mappers build the same item shape and differ only in their resource
 * class and InfoSheetType.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.data

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.info.ReferralInfoMsgFinishedResource
import com.seldevex.dap.mobile.config.screens.data.resources.info.ReferralInfoMsgRegisteredResource
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ReferralConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ReferralSheet
import com.seldevex.dap.mobile.feature.components.infoSheets.IInfoSheetConfiguration
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheetExist
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheetNotExist
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheetState
import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetButton
import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetItem
import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetType

object InfoSheetConfiguration : IInfoSheetConfiguration {

    /**
     * Starts from a default ReferralConfiguration until updateReferralSheets replaces it.
     */
    private var referralConfiguration: ReferralConfiguration = ReferralConfiguration()

    /**
     * Keeps the given object itself, so readReferralSheet later nulls fields on the caller's
     * instance as well.
     */
    fun updateReferralSheets(item: ReferralConfiguration) {
        referralConfiguration = item
    }

    override fun getReferralSheet(): ReferralSheetState {
        // The phone-confirmed sheet takes priority over the finished one
        val sheet = listOfNotNull(
            referralConfiguration.phoneConfirmed?.let(::mapReferralConfirmedSheet),
            referralConfiguration.finishFirstVacancy?.let(::mapReferralFinishedSheet),
        )
            .firstOrNull()
        // firstOrNull yields null when neither sheet is set, and null falls to the else branch.
        return when (sheet) {
            is InfoSheetItem -> ReferralSheetExist(sheet)
            else -> ReferralSheetNotExist
        }
    }

    override fun readReferralSheet(id: Int) {
        referralConfiguration.apply {
            // Each field is checked separately, so if both sheets share the id both are cleared;
            // an id matching neither leaves the configuration unchanged.
            if (phoneConfirmed?.id == id) phoneConfirmed = null
            if (finishFirstVacancy?.id == id) finishFirstVacancy = null
        }
    }

    private fun mapReferralConfirmedSheet(item: ReferralSheet): InfoSheetItem {
        val resource = ReferralInfoMsgRegisteredResource()
        val button = InfoSheetButton(title = resource.button, link = getReferralLink(item.link))
        return InfoSheetItem(
            id = item.id,
            picture = resource.image,
            localPicture = R.drawable.ic_done_big,
            title = resource.title,
            message = resource.text(item.referralSumm),
            secondButton = button,
            type = InfoSheetType.Registered
        )
    }

    private fun mapReferralFinishedSheet(item: ReferralSheet): InfoSheetItem {
        val resource = ReferralInfoMsgFinishedResource()
        val button = InfoSheetButton(title = resource.button, link = getReferralLink(item.link))
        return InfoSheetItem(
            id = item.id,
            picture = resource.image,
            localPicture = R.drawable.ic_done_big,
            title = resource.title,
            message = resource.text(item.referralSumm),
            secondButton = button,
            type = InfoSheetType.Finished
        )
    }

    /**
     * An empty link is replaced by a fixed default path; any non-empty link is kept as given.
     */
    private fun getReferralLink(link: String): String =
        link.ifEmpty { "supply/referral-bonuses" }
}
