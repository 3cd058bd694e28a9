/*
 * Builds the select-director screen's text by reading three string resources from the injected
 * Context and packing them into one SelectDirectorScreenItem in title, search, select order.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity.SelectDirectorScreenItem
import javax.inject.Inject

class SelectDirectorStringProvider @Inject constructor(private val context: Context) {

    /**
     * Resources are read anew on every call; nothing is cached.
     */
    fun getScreenItem(): SelectDirectorScreenItem {
        val title = context.getString(R.string.fragment_project_select_director_title)
        val search = context.getString(R.string.fragment_project_select_director_search)
        val select = context.getString(R.string.fragment_project_select_director_select)
        return SelectDirectorScreenItem(title, search, select)
    }
}
