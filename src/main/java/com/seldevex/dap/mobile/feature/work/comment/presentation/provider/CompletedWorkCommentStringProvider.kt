/*
 * Looks up the localized description for the accept-comment dialog through the injected Context
 * and keeps no state.
 */
package com.seldevex.dap.mobile.feature.work.comment.presentation.provider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R

internal class CompletedWorkCommentStringProvider @Inject constructor(private val context: Context){

	fun acceptComment(): String = context.getString(R.string.fragment_completed_work_comment_dialog_description)

}
