/*
 * Builds the bottom sheet shown when a course is unavailable. Four private getters each create a
 * RemoteResource for the COURSE_UNAVAILABLE_SHEET screen type from a key and a local string
 * resource, and read its value. The image getter has no string resource. courseUnavailableSheet
 * packs the four values with a local mipmap and SheetType.UnavailableCourse into one SheetItem.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.lms

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager.get
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

class LMSResource {

    private val screenType = RemoteScreenType.COURSE_UNAVAILABLE_SHEET
    /**
     * These are custom getters without backing fields, so every read constructs a new
     * RemoteResource and nothing is kept in this instance.
     */
    private val title get() = RemoteResource(screenType, "Title", get(R.string.course_unavailable_title)).value
    private val text get() = RemoteResource(screenType, "Subtitle", get(R.string.course_unavailable_subtitle)).value
    private val buttonText get() = RemoteResource(screenType, "ButtonText", get(R.string.course_unavailable_button)).value
    private val image get() = RemoteResource(screenType, "Image", "").value

    /**
     * Also a getter, so each access builds a new SheetItem from fresh reads of the four values
     * above.
     */
    val courseUnavailableSheet
        get() = SheetItem(
            title = title,
            text = text,
            buttonMain = buttonText,
            image = image,
            localImage = R.mipmap.course_unavailable,
            type = SheetType.UnavailableCourse
        )
}
