/*
 * Gathers the texts of the main common screen and packs them, with a phone number from the caller,
 * into one MainCommonScreenViewModelItem. Each text is a private getter that builds a
 * RemoteResource from the EXECUTOR_MAIN_COMMON screen type, a key string and the matching bundled
 * string from ResourcesManager, then reads its value. The class keeps no copies, so every getItem
 * call reads all texts afresh.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.main

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.data.MainCommonScreenViewModelItem

class MainCommonResource {

    private val screenType = RemoteScreenType.EXECUTOR_MAIN_COMMON
    /**
     * Key strings do not always match the property name. For example, categorySubtitle reads the
     * AllCategoriesText key, so search by key when tracing a remote text.
     */
    private val categoryTitle get() = RemoteResource(screenType, "CategoryTitle", ResourcesManager.get(R.string.mainCommon_categoryTitle)).value
    private val categorySubtitle get() = RemoteResource(screenType, "AllCategoriesText", ResourcesManager.get(R.string.mainCommon_categorySubtitle)).value
    private val questionTitle get() = RemoteResource(screenType, "SupportWidgetTitle", ResourcesManager.get(R.string.mainCommon_supportWidgetTitle)).value
    private val questionSubtitle get() = RemoteResource(screenType, "SupportWidgetText", ResourcesManager.get(R.string.mainCommon_supportWidgetText)).value
    private val questionButton get() = RemoteResource(screenType, "SupportWidgetButtonText", ResourcesManager.get(R.string.mainCommon_supportWidgetButtonText)).value
    private val questionTitleCall get() = RemoteResource(screenType, "SupportWidgetCallText", ResourcesManager.get(R.string.mainCommon_supportWidgetCallText)).value
    private val questionSubtitleCall get() = RemoteResource(screenType, "SupportWidgetCallTextTime", ResourcesManager.get(R.string.mainCommon_supportWidgetCallTextTime)).value
    private val button get() = RemoteResource(screenType, "MainButtonText", ResourcesManager.get(R.string.mainCommon_mainButtonText)).value
    /**
     * getItem reads this once per section, seven times in all, so every section subtitle gets the
     * same text.
     */
    private val filterSubtitle get() = RemoteResource(screenType, "FilterSubtitle", ResourcesManager.get(R.string.mainCommon_filterSubtitle)).value
    private val brandsTitle get() = RemoteResource(screenType, "BrandsTitle", ResourcesManager.get(R.string.mainCommon_brandsTitle)).value
    private val mallsTitle get() = RemoteResource(screenType, "MallsTitle", ResourcesManager.get(R.string.mainCommon_mallsTitle)).value
    private val actionsTitle get() = RemoteResource(screenType, "ActionsTitle", ResourcesManager.get(R.string.mainCommon_actionsTitle)).value
    private val bonusesTitle get() = RemoteResource(screenType, "BonusesTitle", ResourcesManager.get(R.string.mainCommon_bonusesTitle)).value
    private val recommenderTitle
        get() = RemoteResource(
            screenType,
            "RecommenderTitle",
            ResourcesManager.get(R.string.mainCommon_recommenderOffersTitle)
        ).value
    private val seenTitle get() = RemoteResource(screenType, "SeenTitle", ResourcesManager.get(R.string.mainCommon_seenOffersTitle)).value
    private val nearbyTitle get() = RemoteResource(screenType, "nearbyTitle", ResourcesManager.get(R.string.mainCommon_nearbyOffersTitle)).value

    /**
     * Arguments are positional, so their order must match the MainCommonScreenViewModelItem
     * constructor. The eight texts come first, then phone unchanged, then seven title and subtitle
     * pairs from brands to bonuses, each subtitle being filterSubtitle. Every getter read here
     * builds its own RemoteResource, 22 in all per call.
     */
    fun getItem(phone: String) = MainCommonScreenViewModelItem(
        categoryTitle,
        categorySubtitle,
        questionTitle,
        questionSubtitle,
        questionButton,
        questionTitleCall,
        questionSubtitleCall,
        button,
        phone,
        brandsTitle,
        filterSubtitle,
        recommenderTitle,
        filterSubtitle,
        seenTitle,
        filterSubtitle,
        mallsTitle,
        filterSubtitle,
        actionsTitle,
        filterSubtitle,
        nearbyTitle,
        filterSubtitle,
        bonusesTitle,
        filterSubtitle
    )

}
