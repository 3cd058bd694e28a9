/*
 * Holds the current work id and one flag per banner type recording whether the user hid that
 * banner, all in the "current_work" preferences file. Each save writes one key, and each getter
 * reads it back with the base class's default.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class BannerStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(
    context = context,
    key = "current_work"
) {

    companion object {
        const val CURRENT_WORK_ID: String = "CURRENT_WORK_ID"
        const val CURRENT_WORK_USER_HIDE_BANNER: String = "CURRENT_WORK_USER_HIDE_BANNER"
        const val PASSPORT_USER_HIDE_BANNER: String = "PASSPORT_USER_HIDE_BANNER"
        const val PAY_INFO_USER_HIDE_BANNER: String = "PAY_INFO_USER_HIDE_BANNER"
    }

    fun saveCurrentWorkId(id: Int) {
        this.putInt(CURRENT_WORK_ID, id)
    }

    /**
     * The argument is stored as the hidden flag itself, so passing true makes isUserHideWorkBanner
     * return true. The passport and pay-info savers work the same way.
     */
    fun saveCurrentWorkUserHideBanner(show: Boolean) {
        this.putBoolean(CURRENT_WORK_USER_HIDE_BANNER, show)
    }

    fun savePassportUserHideBanner(show: Boolean) {
        this.putBoolean(PASSPORT_USER_HIDE_BANNER, show)
    }

    fun savePayInfoUserHideBanner(show: Boolean) {
        this.putBoolean(PAY_INFO_USER_HIDE_BANNER, show)
    }

    fun getCurrentWorkId(): Int {
        return getInt(key = CURRENT_WORK_ID)
    }

    fun isUserHideWorkBanner(): Boolean {
        return getBoolean(key = CURRENT_WORK_USER_HIDE_BANNER)
    }

    fun isUserHidePassportBanner(): Boolean {
        return getBoolean(key = PASSPORT_USER_HIDE_BANNER)
    }

    fun isUserHidePayInfoBanner(): Boolean {
        return getBoolean(key = PAY_INFO_USER_HIDE_BANNER)
    }
}
