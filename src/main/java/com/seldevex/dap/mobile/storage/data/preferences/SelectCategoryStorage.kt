package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import androidx.core.content.edit
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class SelectCategoryStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(context, key = "selectCategory") {

    companion object {
        /**
         * The key contains spaces. Changing the string drops any stored answer, and the default
         * true applies again.
         */
        const val NEED_SHOW_HELP_DIALOG_KEY = "need show help dialog"
    }

    // нужно ли показывать диалог и подсказку на экране выбора категорий
    fun getNeedShowHelpDialog(): Boolean
        = getSharedPreferences().getBoolean(NEED_SHOW_HELP_DIALOG_KEY, true)

    // созранить нужно ли показывать диалог и подсказку на экране выбора категорий
    fun putNeedShowHelpDialog(value: Boolean) {
        getSharedPreferences().edit {
            putBoolean(NEED_SHOW_HELP_DIALOG_KEY, value)
        }
    }
}
