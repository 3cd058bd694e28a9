/*
 * A composite IAnalytics that forwards each call to every tracker in the set. Domain and UI events
 * are copied into a new map with an added LongTempo parameter that reflects the feature toggle, so
 * the caller's map is left unchanged. System events pass through as given. ID lookups ask trackers
 * in set iteration order and stop at the first non-empty value.
 */
package com.seldevex.dap.mobile.analytics.domain

import com.seldevex.dap.mobile.analytics.IAnalytics
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.User
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureLongTempo

class Analytics(
    private val analyticsList: Set<IAnalytics>,
    private val featureToggleInteractor: IFeatureToggleInteractor
) : IAnalytics {

    /**
     * The toggle is read on every event, so a change applies from the next event; a LongTempo key
     * already in params is overwritten.
     */
    override fun domainEvent(eventName: String, params: Map<String, String>) {
        params.toMutableMap().apply {
            put(
                ParameterType.LongTempo.tag,
                if (isLongTempo())
                    DialogResult.Yes.tag
                else
                    DialogResult.No.tag
            )
        }.also { dataMap ->
            analyticsList.forEach {
                it.domainEvent(eventName, dataMap)
            }
        }
    }

    override fun forceEventsSend() {
        analyticsList.forEach {
            it.forceEventsSend()
        }
    }

    /**
     * Suspends on each tracker in turn: if the first returns an empty string and the second
     * returns "abc", the result is "abc" and the third is never asked. The result is an empty
     * string only when every tracker returns one.
     */
    override suspend fun getAdId(): String {
        analyticsList.forEach {
            val adId = it.getAdId()
            if (adId.isNotEmpty()) {
                return adId
            }
        }
        return ""
    }

    /**
     * Uses the same first-non-empty search as getAdId.
     */
    override suspend fun getDeviceId(): String {
        analyticsList.forEach {
            val deviceId = it.getDeviceId()
            if (deviceId.isNotEmpty()) {
                return deviceId
            }
        }
        return ""
    }

    /**
     * No LongTempo parameter is added to system events.
     */
    override fun systemEvent(eventName: String, params: Map<String, String>) {
        analyticsList.forEach {
            it.systemEvent(eventName, params)
        }
    }

    /**
     * Enriched the same way as domainEvent, with one copied map shared by all trackers.
     */
    override fun uiEvent(eventName: String, params: Map<String, String>) {
        params.toMutableMap().apply {
            put(
                ParameterType.LongTempo.tag,
                if (isLongTempo())
                    DialogResult.Yes.tag
                else
                    DialogResult.No.tag
            )
        }.also { dataMap ->
            analyticsList.forEach {
                it.uiEvent(eventName, dataMap)
            }
        }
    }

    /**
    Метод определяет, включена ли фича Long Tempo
     */
    private fun isLongTempo(): Boolean = featureToggleInteractor.checkFeatureEnabled(
        FeatureLongTempo
    )

    override fun updatePhone(phone: String) {
        analyticsList.forEach {
            it.updatePhone(phone)
        }
    }

    override fun updateProfile(user: User) {
        analyticsList.forEach {
            it.updateProfile(user)
        }
    }
}
