package com.seldevex.dap.mobile.analytics.trackers.adjust

import android.content.Context
import com.seldevex.dap.mobile.analytics.IAnalytics
import com.seldevex.dap.mobile.analytics.domain.entity.User
import com.seldevex.dap.mobile.storage.domain.StorageManager

/**
 * The attribution tracker. This build carries no attribution SDK, so it sends nothing, reports
 * no ad id and receives no deferred deep link; the other trackers still get every event.
 */
internal class AdjustAnalytics(
    private val sdkKey: String,
    private val environment: String,
    private val context: Context,
    private val storageManager: StorageManager,
) : IAnalytics {

    override fun domainEvent(eventName: String, params: Map<String, String>) = Unit

    override fun uiEvent(eventName: String, params: Map<String, String>) = Unit

    override fun systemEvent(eventName: String, params: Map<String, String>) = Unit

    override fun updateProfile(user: User) = Unit

    override fun updatePhone(phone: String) = Unit

    override suspend fun getAdId(): String = ""

    override suspend fun getDeviceId(): String = ""

    override fun forceEventsSend() = Unit
}
