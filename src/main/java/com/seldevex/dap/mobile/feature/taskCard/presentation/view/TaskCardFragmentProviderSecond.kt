/*
 * Function object that returns the same fragment given at construction on every call.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view

import androidx.fragment.app.Fragment

class TaskCardFragmentProviderSecond(private val fragment: Fragment): () -> Fragment {

    override fun invoke(): Fragment = fragment
}
