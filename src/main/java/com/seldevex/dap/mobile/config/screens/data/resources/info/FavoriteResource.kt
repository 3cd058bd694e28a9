/*
 * Groups the texts for five related favourites info screens: the add prompt, its permission-on and
 * permission-off variants, the added confirmation and the added-then-deleted notice. Every getter
 * builds a new RemoteResource from one of the five screen types, a key and a bundled string from
 * ResourcesManager, and returns its value, with no caching between reads. The name suffix of each
 * getter fixes which screen type it reads, so callers choose a variant by choosing the property.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.info

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class FavoriteResource {
    /**
     * Apart from the key and the fallback string, these five screen types are the only inputs that
     * vary between getters. For example, titlePushOn and title differ solely in which of these
     * they pass.
     */
    private val screenType = RemoteScreenType.INFO_SCREEN_ADD_TO_FAVORITE
    private val screenTypePushOn = RemoteScreenType.INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_ON
    private val screenTypePushOff = RemoteScreenType.INFO_SCREEN_ADD_TO_FAVORITE_PERMISSION_OFF
    private val screenTypeAdded = RemoteScreenType.INFO_SCREEN_ADDED_TO_FAVORITE
    private val screenTypeAddedDeleted = RemoteScreenType.INFO_SCREEN_ADDED_TO_FAVORITE_DELETED

    val title
        get() = RemoteResource(
            screenType,
            "Title",
            ResourcesManager.get(R.string.addToFav_title)
        ).value

    val text
        get() = RemoteResource(
            screenType,
            "Text",
            ResourcesManager.get(R.string.addToFav_text)
        ).value

    /**
     * Buttons in this class pass the key "CTA", whereas the help and task payment classes use
     * "ButtonText" for their buttons.
     */
    val button
        get() = RemoteResource(
            screenType,
            "CTA",
            ResourcesManager.get(R.string.addToFav_button)
        ).value

    val titlePushOn
        get() = RemoteResource(
            screenTypePushOn,
            "Title",
            ResourcesManager.get(R.string.addToFavPushOn_title)
        ).value

    val textPushOn
        get() = RemoteResource(
            screenTypePushOn,
            "Text",
            ResourcesManager.get(R.string.addToFavPushOn_text)
        ).value

    val buttonPushOn
        get() = RemoteResource(
            screenTypePushOn,
            "CTA",
            ResourcesManager.get(R.string.addToFavPushOn_button)
        ).value

    val titlePushOff
        get() = RemoteResource(
            screenTypePushOff,
            "Title",
            ResourcesManager.get(R.string.addToFavPushOff_title)
        ).value

    val textPushOff
        get() = RemoteResource(
            screenTypePushOff,
            "Text",
            ResourcesManager.get(R.string.addToFavPushOff_text)
        ).value

    val buttonPushOff
        get() = RemoteResource(
            screenTypePushOff,
            "CTA",
            ResourcesManager.get(R.string.addToFavPushOff_button)
        ).value

    /**
     * Only the permission-off and added screens have a second action under the "LinkText" key. The
     * base, permission-on and added-deleted screens expose no such getter.
     */
    val buttonLinkPushOff
        get() = RemoteResource(
            screenTypePushOff,
            "LinkText",
            ResourcesManager.get(R.string.addToFavPushOff_buttonLink)
        ).value

    val titleAdded
        get() = RemoteResource(
            screenTypeAdded,
            "Title",
            ResourcesManager.get(R.string.weAddedToFav_title)
        ).value

    val textAdded
        get() = RemoteResource(
            screenTypeAdded,
            "Text",
            ResourcesManager.get(R.string.weAddedToFav_text)
        ).value

    val buttonAdded
        get() = RemoteResource(
            screenTypeAdded,
            "CTA",
            ResourcesManager.get(R.string.weAddedToFav_button)
        ).value

    val buttonLinkAdded
        get() = RemoteResource(
            screenTypeAdded,
            "LinkText",
            ResourcesManager.get(R.string.weAddedToFav_buttonLink)
        ).value

    /**
     * The added-deleted screen reuses the Title, Text and CTA keys but has its own screen type.
     * Its strings are therefore looked up separately from the added screen's, even though the keys
     * are identical.
     */
    val titleAddedDeleted
        get() = RemoteResource(
            screenTypeAddedDeleted,
            "Title",
            ResourcesManager.get(R.string.weAddedToFavDeleted_title)
        ).value

    val textAddedDeleted
        get() = RemoteResource(
            screenTypeAddedDeleted,
            "Text",
            ResourcesManager.get(R.string.weAddedToFavDeleted_text)
        ).value

    val buttonAddedDeleted
        get() = RemoteResource(
            screenTypeAddedDeleted,
            "CTA",
            ResourcesManager.get(R.string.weAddedToFavDeleted_button)
        ).value
}
