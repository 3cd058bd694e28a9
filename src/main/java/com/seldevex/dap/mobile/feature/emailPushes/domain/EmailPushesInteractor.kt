/*
 * Decides whether the support, documents-sent and first-task push-permission sheets should appear
 * by combining stored flags from StorageManager with the device notification state from
 * PushManager. Flags are read and written under the stored token, so a flag saved under one token
 * is only read back while that same token is stored. The class also keeps a finished-task counter
 * in storage and builds the analytics parameter map.
 */
package com.seldevex.dap.mobile.feature.emailPushes.domain

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.feature.emailPushes.IEmailPushesInteractor
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class EmailPushesInteractor @Inject constructor(
    private val storageManager: StorageManager,
    private val pushManager: PushManager
) : IEmailPushesInteractor {

    /**
     * Returns true only when the stored flag is set and notifications are off, so once the user
     * enables notifications the sheet stays hidden whatever the flag says.
     */
    override fun getNeedShowSupportPushSheet(): Boolean {
        return storageManager.checkNeedShowSupportPushSheet(getUuid())
                && !pushManager.isNotificationsEnabled()
    }

    override fun getNeedShowDocsSendPushSheet(): Boolean {
        return storageManager.checkNeedShowDocsSendPushSheet(getUuid())
                && !pushManager.isNotificationsEnabled()
    }

    override fun getNeedShowFirstTaskTakenPushSheet(): Boolean {
        return storageManager.checkNeedShowFirstTaskTakenPushSheet(getUuid())
                && !pushManager.isNotificationsEnabled()
    }

    override fun saveNeedShowSupportPushSheet(needShow: Boolean) {
        storageManager.saveNeedShowSupportPushSheet(getUuid(), needShow)
    }

    override fun saveNeedShowDocsSendPushSheet(needShow: Boolean) {
        storageManager.saveNeedShowDocsSendPushSheet(getUuid(), needShow)
    }

    override fun saveNeedShowFirstTaskPushSheet(needShow: Boolean) {
        storageManager.saveNeedShowFirstTaskTakenPushSheet(getUuid(), needShow)
    }

    override fun getAnalyticsParams(): Map<String, String> {
        // The map always has exactly one entry: the executor id tag paired with the stored user's
        // id as text.
        return mapOf(ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString())
    }

    override fun increaseTasksFinishedCount() {
        // Reads the stored count and writes it back plus one, so a stored 2 becomes 3.
        val count = storageManager.getTaskFinishCount()
        storageManager.saveTaskFinishCount(count + 1)
    }

    override fun getTaskFinishCount(): Int {
        return storageManager.getTaskFinishCount()
    }

    /**
     * The stored token serves as the key for every sheet flag.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
