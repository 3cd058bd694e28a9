/*
 * Screen state asking the view to show this comment text.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel

data class ShowClientCommentDialog(val comment: String) : WorkDetailsViewModelState()
