/*
 * Declares the suspending contract for getting an executor profile's widget item, which may be
 * null, and for closing a given widget for that executor.
 */
package com.seldevex.dap.mobile.feature.components.widget

import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem

interface IUserWidgetInteractor {

    suspend fun getExecutorWidget(executor: ExecutorProfile) : WidgetItem?

    suspend fun closeWidget(executor: ExecutorProfile, widget: WidgetItem)



}
