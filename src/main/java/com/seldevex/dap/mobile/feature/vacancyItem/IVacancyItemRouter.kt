/*
 * Lists the navigation targets of the vacancy detail screen, each as a plain non-suspending call.
 * routTaskReview is overloaded to open a review from either a full DetailedVacancyItem or just an
 * offer id.
 */
package com.seldevex.dap.mobile.feature.vacancyItem

import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem

interface IVacancyItemRouter {
    fun routBack()
    fun routMap(item: DetailedVacancyItem)
    fun routMainBottomNav()
    fun routCalendar(startTime: Long, endTime: Long, title: String, description: String, place: String)
    fun routTaskReview(item: DetailedVacancyItem)
    fun routTaskReview(offerId: Int)
    fun routProfile()
    fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        recommenderType: RecommenderType,
        activityId: Int
    )
}
