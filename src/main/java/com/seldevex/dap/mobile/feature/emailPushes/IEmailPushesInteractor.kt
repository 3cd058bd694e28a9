/*
 * Declares the contract for deciding whether each push-permission sheet should be shown, saving
 * those flags, counting finished tasks and supplying analytics parameters.
 */
package com.seldevex.dap.mobile.feature.emailPushes

interface IEmailPushesInteractor {
    fun saveNeedShowSupportPushSheet(needShow: Boolean)
    fun saveNeedShowDocsSendPushSheet(needShow: Boolean)
    fun saveNeedShowFirstTaskPushSheet(needShow: Boolean)
    fun getNeedShowSupportPushSheet(): Boolean
    fun getNeedShowDocsSendPushSheet(): Boolean
    fun getNeedShowFirstTaskTakenPushSheet(): Boolean
    fun getAnalyticsParams(): Map<String, String>
    fun increaseTasksFinishedCount()
    fun getTaskFinishCount(): Int
}
