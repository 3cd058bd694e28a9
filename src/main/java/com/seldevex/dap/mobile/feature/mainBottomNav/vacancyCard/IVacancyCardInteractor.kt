/*
 * Contract for the vacancy card's logic: building request parameter maps, loading a vacancy and
 * applying to it, reading the user's saved state, and starting navigation. The suspend methods
 * return VacancyState or AddressSelectState results. The plain methods return maps, URLs and text
 * right away or trigger a navigation action.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard

import android.content.Intent
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyState
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectState
import com.seldevex.dap.mobile.network.entity.NetworkDistanceFromData
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextItem

interface IVacancyCardInteractor {
    fun getMapParams(type: String): Map<String, String>
    fun getTaskMapParams(vacancyId: Int, filterId: Int): Map<String, String>
    fun getDoubleCheckParams(activityId: Int): Map<String, String>
    fun getDefaultMapParams(): Map<String, String>
    fun getCancelMapParams(): Map<String, String>
    fun getVacancyCardParams(): Map<String, String>
    fun getOffertaUrl(): String
    fun getAgreementUrl(): String
    fun getTextItem(): VacancyCardTextItem

    /**
     * distanceFromData can be null here, but the repository's getVacancy takes a non-null value,
     * so an implementation has to supply one before calling the repository.
     */
    suspend fun getVacancy(id: Long, distanceFromData: NetworkDistanceFromData?): VacancyState
    suspend fun getDistanceData(): AddressSelectState
    suspend fun applyToVacancy(id: Long, vacancy: VacancyCardItem): VacancyState
    /**
     * firstName and lastName can be null here but are non-null in the repository's applyToVacancy,
     * so a null has to be replaced before it is forwarded.
     */
    suspend fun applyToVacancyWithName(
        id: Long,
        vacancy: VacancyCardItem,
        firstName: String?,
        lastName: String?
    ): VacancyState

    suspend fun startLocationUpdates()

    fun isNewUser(): Boolean
    fun getSavedResponderName(): Pair<String, String>

    fun goBack()
    fun goToMap(latitude: Double, longitude: Double, place: String)
    fun goToMap(intent: Intent)
    fun goToTutorial(item: TutorialsData)
    fun goToRegistration()
    fun goToCopyLink(link: String)
    /**
     * Takes an Int, while the router's routCopyTaskId takes a String, so the id is converted along
     * the way.
     */
    fun goToCopyTaskId(id: Int)
    fun goToSupport()
    fun shareVacancy(vacancyId: String)
}
