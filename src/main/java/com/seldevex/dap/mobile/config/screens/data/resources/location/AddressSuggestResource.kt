/*
 * Supplies the texts for two address search screens. The first five properties read keys under
 * ADDRESS_SUGGEST and the last three read keys under OUTLET_ADDRESS_SUGGEST. Each property pairs
 * its key with a local string resource in a RemoteResource and returns its value. Keys for similar
 * roles differ between the two screen types, such as "TextInput" here and "SearchField" for the
 * outlet search field.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.location

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager.get

class AddressSuggestResource {

    private val screenType = RemoteScreenType.ADDRESS_SUGGEST
    private val screenTypeOutlet = RemoteScreenType.OUTLET_ADDRESS_SUGGEST

    /**
     * Every property is a custom getter, so each read builds a new RemoteResource and this class
     * stores only the two screen types.
     */
    val title get() = RemoteResource(screenType, "Title", get(R.string.address_suggest_title)).value
    val textInput get() = RemoteResource(screenType, "TextInput", get(R.string.address_suggest_hint)).value
    val emptyText get() = RemoteResource(screenType, "EmptyText", get(R.string.address_suggest_emptyText)).value
    val errorText get() = RemoteResource(screenType, "ErrorText", get(R.string.address_suggest_errorText)).value
    val errorOkButton get() = RemoteResource(screenType, "ErrorOkButton", get(R.string.address_suggest_errorOkButton)).value

    /**
     * "EmptyText" is used under both screen types, and only the screen type passed in keeps the
     * two values apart.
     */
    val titleOutlet get() = RemoteResource(screenTypeOutlet, "TitleText", get(R.string.outlet_address_suggest_title)).value
    val hintOutlet get() = RemoteResource(screenTypeOutlet, "SearchField", get(R.string.outlet_address_suggest_hint)).value
    val emptyTextOutlet get() = RemoteResource(screenTypeOutlet, "EmptyText", get(R.string.outlet_address_suggest_emptyText)).value

}
