/*
 * Interactor that forwards going back to whichever router the Dagger graph supplies, so one
 * interactor serves both host activities.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.feature.selectCategoryDetail.ISelectCategoryDetailInteractor
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ISelectCategoryDetailRouter

class SelectCategoryDetailInteractor @Inject constructor(
    private val router: ISelectCategoryDetailRouter
) : ISelectCategoryDetailInteractor {
    override fun goBack() = router.routBack()
}
