/*
 * Builds the banner texts shown to blocked users. Each method creates a RemoteResource for the
 * BANNER screen type with its own key and a bundled string as the default, reads its value, and
 * then fills in the placeholders from the arguments.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.banner

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import java.time.ZonedDateTime

class BannerResource {

    private val screenType = RemoteScreenType.BANNER

    /**
     * String.replace swaps every [PHONE] in the text, not only the first one. Text that has no
     * placeholder comes back unchanged.
     */
    fun getHasActive(phone: String): String =
        RemoteResource(
            screenType,
            "Text_HasActive",
            ResourcesManager.get(R.string.banner_user_blocked_has_active)
        ).value.replace("[PHONE]", phone)

    /**
     * When date is null, [DATE] becomes an empty string, so "until [DATE]" reads "until ".
     * Otherwise the date is formatted with a pattern taken from a bundled string.
     */
    fun getTemp(phone: String, date: ZonedDateTime?): String =
        RemoteResource(
            screenType,
            "Text_TempBlock",
            ResourcesManager.get(R.string.banner_user_blocked_temp)
        ).value.replace("[PHONE]", phone).replace(
            "[DATE]",
            date?.formatWithLocalTime(ResourcesManager.get(R.string.banner_user_blocked_date_format))
                ?: ""
        )

    fun getPerma(phone: String): String =
        RemoteResource(
            screenType,
            "Text_PermaBlock",
            ResourcesManager.get(R.string.banner_user_blocked_perma)
        ).value.replace("[PHONE]", phone)

    fun getDeletedPerma(phone: String): String =
        RemoteResource(
            screenType,
            "Text_DeletedPermaBlock",
            ResourcesManager.get(R.string.banner_user_blocked_deleted_perma)
        ).value.replace("[PHONE]", phone)
}
