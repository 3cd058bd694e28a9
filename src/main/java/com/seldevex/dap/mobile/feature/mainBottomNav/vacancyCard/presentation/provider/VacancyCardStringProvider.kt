/*
 * Turns Android string and drawable resources into the text models the vacancy card screen
 * renders: the card's label set, one status or button text per card state, a passport-pending
 * tutorial and two bottom sheets. Every method reads from the injected Context at call time and
 * nothing is cached, so the methods keep no shared state and can be called in any order. The
 * tutorial holds a single item whose links list is offerUrl then agreementUrl, in that order, and
 * routMode falls back to RoutMode.Default. Both sheets pass their data in a Bundle under fixed
 * string keys, which the receiver must read back with the same keys and types.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.provider

import android.content.Context
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextActiveState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextPendingState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextRespondedState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextTakenState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextUnauthorizedState
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import javax.inject.Inject

/**
 * Context is the only dependency and comes from the injection graph; each method resolves its
 * resources against it.
 */
class VacancyCardStringProvider @Inject constructor(
    private val context: Context,
) {
    /**
     * Offer-card error text, returned as a plain String rather than wrapped in a state model.
     */
    fun errorOffer(): String =
        context.getString(R.string.fragment_offer_card_error)

    /**
     * Builds the full label set in one pass: seven resources fill seven fields, so adding a label
     * needs both a new resource and a new VacancyCardTextItem field.
     */
    fun getTextItem(): VacancyCardTextItem =
        VacancyCardTextItem(
            title = context.getString(R.string.fragment_vacancy_card_title),
            vacancyPublicationDate = context.getString(R.string.fragment_vacancy_card_publicationDate),
            description = context.getString(R.string.fragment_vacancy_card_description),
            vacancyNumber = context.getString(R.string.fragment_vacancy_card_number),
            vacancyShare = context.getString(R.string.fragment_vacancy_card_share),
            keySkills = context.getString(R.string.fragment_vacancy_card_key_skills),
            noCostPresented = context.getString(R.string.fragment_vacancy_card_no_cost)
        )

    /**
     * The taken text reuses an offer-card resource rather than a vacancy-card one.
     */
    fun getTakenState(): VacancyCardTextTakenState =
        VacancyCardTextTakenState(context.getString(R.string.fragment_offer_card_taken))

    /**
     * Active state text is the label of the take button.
     */
    fun getActiveState(): VacancyCardTextActiveState =
        VacancyCardTextActiveState(context.getString(R.string.fragment_vacancy_card_take_button))

    /**
     * Declared type is the base VacancyCardTextState, unlike the taken, active and responded
     * getters, which return their concrete types.
     */
    fun getUnauthorizedState(): VacancyCardTextState =
        VacancyCardTextUnauthorizedState(context.getString(R.string.fragment_offer_card_authorize))

    /**
     * Same resource as the title of vacancyAppliedSheet, so changing it changes both.
     */
    fun getRespondedState(): VacancyCardTextRespondedState =
        VacancyCardTextRespondedState(context.getString(R.string.fragment_vacancy_card_responded))

    /**
     * Returns the base type and reuses the marketplace pending-passport alert text.
     */
    fun getPendingState(): VacancyCardTextState =
        VacancyCardTextPendingState(context.getString(R.string.fragment_marketplace_alert_pending_passport))

    /**
     * Text used when a deeplink to the vacancy is built.
     */
    fun getDeeplinkText(): String =
        context.getString(R.string.fragment_vacancy_card_deeplink_text)

    // стандартная шторка для пендинга паспорта
    fun getPassportTutorial(
        offerUrl: String,
        agreementUrl: String,
        routMode: RoutMode = RoutMode.Default
    ): TutorialsData =
        TutorialsData(
            items = listOf(
                TutorialItem(
                    description = context.getString(R.string.fragment_tutorial_pending_passport_description),
                    links = listOf(
                        offerUrl,
                        agreementUrl
                    )
                )
            ),
            title = context.getString(R.string.fragment_tutorial_pending_passport_title),
            button = context.getString(R.string.fragment_tutorial_pending_passport_close_button),
            routMode = routMode
        )

    /**
     * Sheet shown once a response is accepted. vacancyListId goes into the Bundle as a Long under
     * the key "vacancyId", not under the parameter's name. SheetType.VacancyResponse lets the
     * handler tell it apart from the passportless sheet.
     */
    fun vacancyAppliedSheet(vacancyListId: Long) = SheetItem(
        title = context.getString(R.string.fragment_vacancy_card_responded),
        text = context.getString(R.string.fragment_vacancy_card_sheet_text),
        localImage = R.drawable.check_mark_3d_icon,
        buttonMain = context.getString(R.string.fragment_vacancy_card_sheet_button),
        type = SheetType.VacancyResponse,
        arguments = bundleOf("vacancyId" to vacancyListId)
    )

    /**
     * Sheet for responding without a passport, with a main, an additional and a third button.
     * buttonAdditionalLink takes the empty-input error text. Null names become empty strings
     * through orEmpty, so the Bundle always holds String values under "firstName" and "lastName".
     * For example, firstName = null and lastName = "abc" give "" and "abc", while the Long id goes
     * under "vacancyId".
     */
    fun passportlessSheet(vacancyListId: Long, firstName: String?, lastName: String?) = SheetItem(
        title = context.getString(R.string.fragment_vacancy_card_passportless_sheet_title),
        text = context.getString(R.string.fragment_vacancy_card_passportless_sheet_text),
        buttonMain = context.getString(R.string.fragment_vacancy_card_passportless_sheet_respond),
        buttonAdditional = context.getString(R.string.fragment_vacancy_card_passportless_sheet_lastname),
        buttonThird = context.getString(R.string.fragment_vacancy_card_passportless_sheet_name),
        buttonAdditionalLink = context.getString(R.string.fragment_vacancy_card_passportless_sheet_empty_error),
        type = SheetType.VacancyPassportless,
        arguments = bundleOf(
            "vacancyId" to vacancyListId,
            "firstName" to (firstName.orEmpty()),
            "lastName" to (lastName.orEmpty())
        )
    )
}
