/*
 * Decides whether in-app widgets should be shown, from a persisted session counter, per-widget
 * last-shown sessions and per-phone sets of closed widget names, cancelled activity ids and
 * withdraw amounts. Most per-user keys end with the phone from saveWidgetPhone. Construction turns
 * persisted sessions into an in-memory shown flag per type; updateWidgetState sets it and records
 * the session, and checkWidgetNeedShow combines it with the closed set and a cancel flag.
 * startWidgetNewSession advances the counter.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetClosedType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import java.util.EnumMap
import timber.log.Timber
import javax.inject.Inject

class WidgetStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "widgets"), LifecycleObserver {

    /**
     * Rebuilt from persisted sessions on every construction.
     */
    private val isShownMap = EnumMap<WidgetType, Boolean>(WidgetType::class.java)
    /**
     * Always starts false, so a cancel lasts only as long as this instance.
     */
    private val isCanceledMap = EnumMap<WidgetType, Boolean>(WidgetType::class.java)

    init {
        for (widget in WidgetType.entries) {
            val lastSession = getLastShownSession(widget)
            val isShowNow = lastSession != 0
            // True when sessions since the last show are a nonzero multiple of sessionShowNumber:
            // with 3, session 7 and last shown 4, 3 % 3 == 0 gives true; last shown 5 gives false.
            // A sessionShowNumber of 0 short-circuits before the modulo.
            val isShowNextTime = widget.sessionShowNumber != 0
                    && getSessionNumber() - lastSession != 0
                    && (getSessionNumber() - lastSession) % widget.sessionShowNumber == 0

            // showOnce widgets stay shown once recorded; others are marked not shown when their
            // repeat session comes round, as in the 7-minus-4 case.
            isShownMap[widget] = isShowNow && (widget.showOnce || !isShowNextTime)
            isCanceledMap[widget] = false
        }
    }

    private fun getWidgetPhone(): String? {
        return getString(key = KEY_PHONE_WIDGET)
    }

    fun saveWidgetPhone(phone: String) {
        putString(key = KEY_PHONE_WIDGET, value = phone)
    }

    fun checkWidgetNeedShow(type: WidgetType): Boolean {
        val lastShowSessionNumber = getLastShownSession(type)

        // Passes if the widget was never recorded or was recorded in the current session.
        val needCheckSessionNumber = lastShowSessionNumber == 0
                || getSessionNumber() == lastShowSessionNumber

        // Only GeoLocation and Push honour cancelWidget.
        val withCancel = type == WidgetType.GeoLocation || type == WidgetType.Push
        val locUpdateCancel = withCancel && isCanceledMap[type] == true

        // A widget marked shown needs all three checks, e.g. last shown 4 in session 5 returns
        // false; one not marked shown is blocked only by the closed set.
        return if (isShownMap[type] == true)
                !getClosedWidget(type)
                && needCheckSessionNumber
                && !locUpdateCancel
            else
                !getClosedWidget(type)
    }

    /**
     * The last-shown session is read before being overwritten, so the second-time flag is written
     * only after an earlier recording.
     */
    fun updateWidgetState(type: WidgetType) {
        isShownMap[type] = true
        if (getLastShownSession(type) > 0) {
            setNextShownTime(type)
        }
        setLastShownSession(type, getSessionNumber())
    }

    fun startWidgetNewSession() {
        putInt(key = KEY_SESSION_NUMBER, value = getSessionNumber() + 1)
    }

    fun closeWidget(type: WidgetType) {
        saveClosedWidget(type)
    }

    fun cancelWidget(type: WidgetType) {
        isCanceledMap[type] = true
    }

    fun checkWidgetNeedShow(activityId: Int): Boolean {
        return !getCancelledTask(activityId)
    }

    fun closeWidget(activityId: Int) {
        saveCancelledTask(activityId)
    }

    /**
     * Amounts are matched as Float.toString text, e.g. 150f as "150.0".
     */
    fun checkWidgetNeedShow(balance: Float): Boolean {
        return !getWithdrawBalance(balance)
    }

    fun closeWidget(balance: Float) {
        saveWithdrawBalance(balance)
    }

    fun saveUserBalance(balance: Float) {
        putFloat(key = "${KEY_USER_BALANCE}_${getWidgetPhone()}", value = balance)
    }

    /**
     * True only when currentBalance is strictly greater than the value saved for this phone.
     */
    fun getUserBalance(currentBalance: Float): Boolean {
        val savedBalance = getFloat(key = "${KEY_USER_BALANCE}_${getWidgetPhone()}")
        return currentBalance > savedBalance
    }

    /**
     * Removes the name from the per-phone set saveClosedWidget adds to, so the close no longer
     * blocks showing.
     */
    fun clearClosedWidget(type: WidgetType) {
        removeStringSet(key = "${KEY_CLOSED_WIDGET}_${getWidgetPhone()}", setValue = type.name)
    }

    fun clearDocumentsClosedWidget(closedType: WidgetClosedType) {
        when(closedType) {
            WidgetClosedType.Passport -> {
                clearClosedWidget(WidgetType.PassportCheck)
                clearClosedWidget(WidgetType.PassportReject)
                clearClosedWidget(WidgetType.PassportApprove)
            }
            WidgetClosedType.Med -> {
                clearClosedWidget(WidgetType.MedAdded)
                clearClosedWidget(WidgetType.MedReject)
                clearClosedWidget(WidgetType.MedApprove)
                clearClosedWidget(WidgetType.MedNotAdded)
            }
            WidgetClosedType.Snils -> {
                clearClosedWidget(WidgetType.SnilsAdded)
                clearClosedWidget(WidgetType.SnilsApprove)
                clearClosedWidget(WidgetType.SnilsReject)
                clearClosedWidget(WidgetType.SnilsNotAdded)
            }
            WidgetClosedType.Default -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }

    fun saveWidgetExist(isExist: Boolean) {
        putBoolean(key = KEY_EXIST_WIDGET, value = isExist)
    }

    fun getWidgetExist(): Boolean {
        return getBoolean(key = KEY_EXIST_WIDGET)
    }

    private fun saveCancelledTask(activityId: Int) {
        putStringSet(
            key = "${KEY_CANCELLED_TASK}_${getWidgetPhone()}",
            setValue = activityId.toString()
        )
    }

    private fun getCancelledTask(activityId: Int): Boolean {
        return getStringSet(key = "${KEY_CANCELLED_TASK}_${getWidgetPhone()}")
            .contains(activityId.toString())
    }

    private fun saveClosedWidget(type: WidgetType) {
        putStringSet(
            key = "${KEY_CLOSED_WIDGET}_${getWidgetPhone()}",
            setValue = type.name
        )
    }

    private fun saveWithdrawBalance(withdrawAmount: Float) {
        putStringSet(
            key = "${KEY_WITHDRAW}_${getWidgetPhone()}",
            setValue = withdrawAmount.toString()
        )
    }

    private fun getWithdrawBalance(withdrawAmount: Float): Boolean {
        return getStringSet(key = "${KEY_WITHDRAW}_${getWidgetPhone()}")
            .contains(withdrawAmount.toString())
    }

    private fun getClosedWidget(type: WidgetType): Boolean {
        return getStringSet(key = "${KEY_CLOSED_WIDGET}_${getWidgetPhone()}")
            .contains(type.name)
    }

    /**
     * Only the session counter is reset; last-shown sessions and the stored sets stay.
     */
    fun clearWidgets() {
        putInt(key = KEY_SESSION_NUMBER, value = 0)
    }

    private fun getSessionNumber(): Int {
        return getInt(key = KEY_SESSION_NUMBER, defaultValue = 0)
    }

    private fun getLastShownSession(type: WidgetType): Int {
        return getInt(key = "${type.tag}_${KEY_LAST_SESSION_NUMBER}_${getWidgetPhone()}", defaultValue = 0)
    }

    private fun setLastShownSession(type: WidgetType, sessionNumber: Int) {
        putInt(
            key = "${type.tag}_${KEY_LAST_SESSION_NUMBER}_${getWidgetPhone()}",
            value = sessionNumber
        )
    }

    private fun setNextShownTime(type: WidgetType) {
        putBoolean(
            key = "${type.tag}_${KEY_SHOWN_SECOND_TIME}_${getWidgetPhone()}",
            value = true
        )
    }

    companion object {
        private const val KEY_SESSION_NUMBER = "SESSION_NUMBER_WIDGET"
        private const val KEY_LAST_SESSION_NUMBER = "LAST_SESSION_NUMBER_WIDGET"
        private const val KEY_SHOWN_SECOND_TIME = "SHOWN_SECOND_TIME_WIDGET"
        private const val KEY_PHONE_WIDGET = "KEY_PHONE_WIDGET"
        private const val KEY_USER_BALANCE = "USER_BALANCE"
        private const val KEY_CANCELLED_TASK = "CANCELLED_TASK"
        private const val KEY_WITHDRAW = "KEY_WITHDRAW"
        private const val KEY_CLOSED_WIDGET = "KEY_CLOSED_WIDGET"
        private const val KEY_EXIST_WIDGET = "KEY_EXIST_WIDGET"
    }
}
