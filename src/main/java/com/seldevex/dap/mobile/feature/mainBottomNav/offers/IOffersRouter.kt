/*
 * Declares the navigation targets of the offers feature as synchronous calls that return nothing.
 * Some targets take the caller's NavHostController or an ActivityResultLauncher so that a result
 * can return to the screen. Others take only ids or strings.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.uikit.block.data.StoryItem

interface IOffersRouter {
    fun routOffer(id: Int, hostController: NavHostController)
    fun routOfferSheet(id: Int)
    fun routCalendar(result: ActivityResultLauncher<Intent>)
    fun routAddPassport(result: ActivityResultLauncher<Intent>)
    fun routNotSelfEmployment()
    fun routRejectDocument(documentId: Int, templateId: Int)

    /**
     * Takes the tutorial as a String, while the interactor's goToTutorial receives TutorialsData.
     */
    fun routTutorial(
        item: String,
        hostController: NavHostController
    )

    fun routPermanentVacancies(navHostController: NavHostController)
    fun routOfferta(phone: String)
    /**
     * Overload selected by a String argument. Kotlin resolves the call by argument type, so the
     * NavHostController version above is a separate target.
     */
    fun routPermanentVacancies(link: String)

    fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        recommenderType: RecommenderType,
        activityId: Int
    )

    fun routRegistration()
    fun routContacts()
    fun routStories(stories: StoryItem)
}
