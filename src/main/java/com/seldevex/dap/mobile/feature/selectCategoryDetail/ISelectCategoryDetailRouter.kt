/*
 * Navigation contract that the interactor hands its back action to.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail

interface ISelectCategoryDetailRouter {
    fun routBack()
}
