/*
 * Loads the work comment dialog's description text from Android string resources, using the
 * injected Context.
 */
package com.seldevex.dap.mobile.feature.work.workComment.presentation.provider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R

class WorkCommentStringProvider @Inject constructor(private val context: Context) {

    fun protestDescription(): String {
        return context.getString(R.string.fragment_work_comment_dialog_description)
    }
}
