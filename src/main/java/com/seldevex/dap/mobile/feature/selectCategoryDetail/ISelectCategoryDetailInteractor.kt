/*
 * Domain contract whose only action is navigating back from this screen.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail

interface ISelectCategoryDetailInteractor {
    fun goBack()
}
