/*
 * Supplies the ViewModelStore owned by the given activity, reading it at each call rather than
 * caching it.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProducer71(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
