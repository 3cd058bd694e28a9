/*
 * Turns a QR identifier and code into a result for the reading screen. It queries the work
 * controller with the stored token and maps a success into executor info. It then either logs an
 * open event and routes to the start or finish step, or replaces the response with a localized
 * error. Navigation and analytics run as side effects inside getQrCodeInfo, so the success
 * response comes back only when a route was taken or the state is unknown. Back and settings calls
 * go straight to the router.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.interactor

import javax.inject.Inject

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType.Open
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType.ClientId
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType.CLIENT_QR_END_ACTIVITY_SCREEN
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType.CLIENT_QR_START_ACTIVITY_SCREEN
import com.seldevex.dap.mobile.core.domain.entity.models.startStopTaskQr.QRCodeState
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.IReadQrInteractor
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.IReadQrRouter
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.provider.ReadQrStringProvider
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.QRCodeInfoNetworkEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

internal class ReadQrInteractor @Inject constructor(
    private val controller: IWorkController,
    private val router: IReadQrRouter,
    private val storageManager: StorageManager,
    private val mapNetworkEntity: MapNetworkEntity,
    private val stringProvider: ReadQrStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : IReadQrInteractor {

    override suspend fun getQrCodeInfo(navController: NavController, uuidQr: String, code: String): QRCodeInfoNetworkEntity {
        return when (val response = controller.getQrCodeInfo(getUuid(), uuidQr, code)) {
            is QRCodeInfoNetworkEntity.QRCodeScanNetworkSuccess -> {
                val info = mapNetworkEntity.mapQrCodeExecutorInfo(response.info)
                // A non-numeric activityId falls back to 0, so "42" gives 42 and "abc" gives 0,
                // and navigation always receives an Int.
                val activityId = info.activityId.toIntOrNull() ?: 0

                when {
                    // The local expiry check comes before the server state, so a CREATED code
                    // whose expiredAt has already passed yields the expired error and no
                    // navigation.
                    isQrCodeExpired(info.expiredAt) -> QRCodeInfoNetworkEntity.QRCodeInfoNetworkEntityError(
                        stringProvider.errorQrExpired
                    )

                    else -> when (info.state) {
                        // The analytics event is sent before navigating, and the unchanged success
                        // response is returned.
                        QRCodeState.CREATED -> response.also {
                            analytics.uiEvent(CLIENT_QR_START_ACTIVITY_SCREEN, Open, getUserIdEventParams())
                            router.navigateToStartTask(navController, activityId)
                        }

                        QRCodeState.STARTED -> response.also {
                            analytics.uiEvent(CLIENT_QR_END_ACTIVITY_SCREEN, Open, getUserIdEventParams())
                            router.navigateToFinishTask(navController, activityId)
                        }

                        QRCodeState.EXPIRED -> QRCodeInfoNetworkEntity.QRCodeInfoNetworkEntityError(
                            stringProvider.errorQrExpired
                        )

                        QRCodeState.STOPPED -> QRCodeInfoNetworkEntity.QRCodeInfoNetworkEntityError(
                            stringProvider.errorQrTaskStopped
                        )

                        // Unknown states are only logged and returned as success, with no
                        // navigation.
                        QRCodeState.UNKNOWN -> {
                            Timber.e(info.state.toString())
                            response
                        }
                    }
                }
            }

            is QRCodeInfoNetworkEntity.QRCodeInfoNetworkEntityError -> response
        }
    }

    override fun navigateBack() {
        router.navigateBack()
    }

    override fun navigateSettings(result: ActivityResultLauncher<Intent>) {
        router.routSettings(result)
    }

    /**
     * Maps the client id tag to the stored user's id as text, and is rebuilt on each call.
     */
    override fun getUserIdEventParams(): Map<String, String> {
        return mapOf(
            ClientId.tag to storageManager.getUserData().id.toString(),
        )
    }

    /**
     * isBefore compares instants, so any offset in expiredAt is handled, and an instant equal to
     * now does not count as expired. parse throws on text that is not in ISO zoned form, and the
     * exception propagates out of getQrCodeInfo.
     */
    private fun isQrCodeExpired(expiredAt: String): Boolean {
        val currentDateTime = ZonedDateTime.now(ZoneOffset.UTC)
        val targetDateTime = ZonedDateTime.parse(expiredAt, DateTimeFormatter.ISO_ZONED_DATE_TIME)

        return targetDateTime.isBefore(currentDateTime)
    }

    /**
     * Returns the stored token, which getQrCodeInfo sends as the controller's first argument.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
