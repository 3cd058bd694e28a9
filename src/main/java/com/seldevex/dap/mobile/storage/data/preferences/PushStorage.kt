/*
 * Binds the "push" preferences store and adds nothing to the base class.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage

class PushStorage(
    context: Context
) : BasePreferencesStorage(context, key = "push") {
}
