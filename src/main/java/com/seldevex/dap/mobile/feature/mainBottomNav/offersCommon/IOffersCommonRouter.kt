/*
 * Declares the screen transitions the offers feature can make. Screens return either through a
 * NavHostController or through an ActivityResultLauncher the caller registered, and each
 * transition is picked by FiltersViewType, an id, a story or a link.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.uikit.block.data.StoryItem

interface IOffersCommonRouter {
    // offersCommon
    fun routBack()
    fun routBack(hostController: NavHostController)
    fun routAllFilters(navController: NavHostController, type: FiltersViewType)
    fun routAllFilters(result: ActivityResultLauncher<Intent>, type: FiltersViewType)
    fun routFavorite(hostController: NavHostController)
    fun routFavoriteCatalog(hostController: NavHostController)
    fun routCalendar(result: ActivityResultLauncher<Intent>, type: FiltersViewType)
    fun routContacts()
    fun routSelectRegion(result: ActivityResultLauncher<Intent>, type: FiltersViewType)
    fun routOffer(id: Int, result: ActivityResultLauncher<Intent>)
    fun routVacancy(vacancyId: Int)
    /**
     * Takes a link string, while the interactor's goToPermanentVacancies takes no arguments.
     */
    fun routPermanentVacancies(link: String)
    fun routStories(stories: StoryItem)
    /**
     * Also opens a screen from a link string.
     */
    fun routCatalog(link: String)
}
