package com.seldevex.dap.mobile.ratingview.comment.presentation.viewModel

/** Prefills the name field with the stored user name. */
class SetupUserName(val name: String) : AppRatingViewModelState()
