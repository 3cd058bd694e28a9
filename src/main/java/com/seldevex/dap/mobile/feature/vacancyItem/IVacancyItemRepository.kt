/*
 * Declares the data requests behind the vacancy detail screen, one suspending function per
 * request. Every call except getCategories takes a uuid string first, alongside the vacancy or
 * category arguments.
 */
package com.seldevex.dap.mobile.feature.vacancyItem

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.AcceptVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.ApproveVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.CategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetCategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.GetUserCategoriesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.RejectVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SelectVacancyEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyEntity

/**
 * getUserExtStatus and startLocationUpdates from the interactor have no counterpart here.
 * acceptGroupedVacancy is the only shared call whose return type differs: AcceptVacancyEntity
 * here, AcceptVacancyState there.
 */
interface IVacancyItemRepository {
    suspend fun getVacancyById(uuid: String, id: Int) : VacancyEntity

    suspend fun getCategories() : GetCategoriesEntity

    suspend fun getUserCategories(uuid: String, categories: List<CategoryItem>) : GetUserCategoriesEntity

    suspend fun addCategories(uuid: String, ids: List<Int>, pushSubscription: Boolean, emailSubscription: Boolean) : CategoriesEntity

    suspend fun getSuggestedVacancies(uuid: String, vacancyId: Int) : SuggestedVacanciesEntity

    suspend fun acceptGroupedVacancy(uuid: String, id: Int): AcceptVacancyEntity

    suspend fun approveVacancy(uuid: String, id: Int): ApproveVacancyEntity

    suspend fun rejectVacancy(uuid: String, id: Int): RejectVacancyEntity

    suspend fun selectVacancy(uuid: String, id: Int): SelectVacancyEntity

}
