/*
 * Supplies the texts for the outlet suggest screen under OUTLET_CHOICE_SUGGEST. Each of the nine
 * getters builds a RemoteResource from a key and a local string resource on every read and returns
 * its value, so nothing is cached here. The texts cover the search field, empty results, an empty
 * starting state, the create-new action and a server error.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.location

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager.get

class OutletSuggestResource {

    private val screenType = RemoteScreenType.OUTLET_CHOICE_SUGGEST
    val title get() = RemoteResource(screenType, "TitleText", get(R.string.outlet_suggest_title)).value
    val textInput get() = RemoteResource(screenType, "SearchText", get(R.string.outlet_suggest_hint)).value
    val emptyText get() = RemoteResource(screenType, "EmptyText", get(R.string.outlet_suggest_emptyText)).value
    val emptyTextSupport get() = RemoteResource(screenType, "EmptySupportText", get(R.string.outlet_suggest_emptySupportText)).value
    /**
     * Property names don't match keys here either: emptyStartText reads "EmptyMarketText",
     * createText reads "SubText", and errorText is backed by the serverError string resource.
     */
    val emptyStartText get() = RemoteResource(screenType, "EmptyMarketText", get(R.string.outlet_suggest_emptyStartText)).value
    val numberText get() = RemoteResource(screenType, "NumberText", get(R.string.outlet_suggest_numberShopText)).value
    val createButton get() = RemoteResource(screenType, "CreateNewButton", get(R.string.outlet_suggest_createButton)).value
    val createText get() = RemoteResource(screenType, "SubText", get(R.string.outlet_suggest_createText)).value
    val errorText get() = RemoteResource(screenType, "ErrorText", get(R.string.outlet_suggest_serverError)).value
}
