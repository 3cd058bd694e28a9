/*
 * Decides whether a client banner should be shown to a given phone. Banners whose id was saved for
 * that phone are hidden; otherwise the current time is checked against the banner's optional date
 * window.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ClientBannerItem
import com.seldevex.dap.mobile.core.extentions.bannerDate
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import java.time.ZonedDateTime
import javax.inject.Inject

class ClientSettings @Inject constructor(
    context: Context
) : BasePreferencesStorage(
    context = context,
    key = "client_settings"
) {

    companion object {
        const val CLIENT_BANNER_ID_KEY = "CLIENT_BANNER_ID_KEY"
    }

    fun saveBanner(phone: String, id: Int) {
        // The key is scoped by phone, so a banner dismissed under one phone still shows for
        // another.
        putStringSet("${CLIENT_BANNER_ID_KEY}_${phone}", id.toString())
    }

    fun needShowBanner(phone: String, item: ClientBannerItem): Boolean {
        val banner = getStringSet("${CLIENT_BANNER_ID_KEY}_${phone}")
        if (banner.contains(item.id.toString())) {
            return false
        }
        val time = ZonedDateTime.now()
        // There are four cases. With no dates the banner shows. With only an end date it shows
        // while now is before that date, and with only a start date once now is after it. With
        // both it shows strictly between them.
        return if (item.startDate == null || item.endDate == null) {
            if (item.startDate == null && item.endDate != null) {
                return time.isBefore(item.endDate?.bannerDate())
            } else {
                if (item.startDate != null && item.endDate == null) {
                    return time.isAfter(item.startDate?.bannerDate())
                }
            }
            true
        } else {
            time.isAfter(item.startDate?.bannerDate()) && time.isBefore(item.endDate?.bannerDate())
        }
    }

}
