/*
 * Base fragment that holds its host as an IMenuListener while attached, and null when it is
 * detached or the host does not implement it.
 */
package com.seldevex.dap.mobile.core.ui

import android.content.Context
import com.seldevex.dap.mobile.feature.main.IMenuListener

abstract class BaseMenuFragment<T> : BaseFragment<T>() {

    var listener : IMenuListener? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? IMenuListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
