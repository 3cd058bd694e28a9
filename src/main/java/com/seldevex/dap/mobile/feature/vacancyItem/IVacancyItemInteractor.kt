/*
 * Declares what the vacancy detail screen needs. Suspending data calls cover the vacancy,
 * categories and subscriptions, suggested vacancies, the user's status, and the accept, approve,
 * reject and select actions; plain calls handle navigation. None of the data calls here take the
 * uuid argument that the matching IVacancyItemRepository methods require. The navigation calls
 * parallel IVacancyItemRouter, though several take different arguments.
 */
package com.seldevex.dap.mobile.feature.vacancyItem

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.AcceptVacancyState
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.ApproveVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.CategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetCategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetUserCategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.RejectVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SelectVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserExtStatusEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyEntity

interface IVacancyItemInteractor {

    suspend fun getVacancyById(id: Int) : VacancyEntity

    suspend fun getCategories() : GetCategoriesEntity

    suspend fun getUserCategories(categories: List<CategoryItem>) : GetUserCategoriesEntity

    suspend fun addCategories(ids: List<Int>, pushSubscription: Boolean, emailSubscription: Boolean) : CategoriesEntity

    suspend fun getSuggestedVacancies(vacancyId: Int) : SuggestedVacanciesEntity

    suspend fun getUserExtStatus(): UserExtStatusEntity

    /**
     * Returns AcceptVacancyState, not the AcceptVacancyEntity that the repository's
     * acceptGroupedVacancy returns.
     */
    suspend fun acceptGroupedVacancy(id: Int): AcceptVacancyState

    suspend fun approveVacancy(id: Int): ApproveVacancyEntity

    suspend fun rejectVacancy(id: Int): RejectVacancyEntity

    suspend fun selectVacancy(id: Int): SelectVacancyEntity

    suspend fun startLocationUpdates()

    fun goBack()

    fun goToMap(item: DetailedVacancyItem)

    fun goToCalendar(startTime: Long, endTime: Long, title: String, description: String, place: String)

    fun goToAcceptedWork(item: DetailedVacancyItem)
    fun goToAcceptedWork(vacancy: VacancyShort)

    fun goToProfile()
    fun goToMain()

    /**
     * This is suspending and gets only the vacancy id, while
     * IVacancyItemRouter.routFilteredMarketplace needs filter data, a link, a recommender type and
     * an activity id, none of which this call receives.
     */
    suspend fun routFilteredMarketplace(vacancyId: Int)

    /**
     * Builds a string map keyed from the given activity id; it is not suspending, unlike the data
     * calls.
     */
    fun getRecommendedSheetTapParams(activityId : Int) : Map<String, String>
}
