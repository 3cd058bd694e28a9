package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

internal class ForceUpdateStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "force_update") {

    companion object {
        const val RECOMMENDED_UPDATE_KEY = "RECOMMENDED_UPDATE"
    }

    /**
     * В рекомендуемом обновлении - сохраняем количество обновление (не type = force)
     */
    fun saveRecommendedUpdateCount(count: Int) = putInt(RECOMMENDED_UPDATE_KEY, count)

    /**
     * В рекомендуемом обновлении - получаем количество обновление (не type = force)
     */
    fun getRecommendedUpdateCount(): Int = getInt(RECOMMENDED_UPDATE_KEY, 1)
}
