/*
 * Decides whether each help dialog and help animation should be shown, using a session counter and
 * per-type records in the "help" preferences. The constructor computes an answer for every type
 * from the stored values and caches it in two EnumMaps. The check methods read only these caches,
 * while the update methods mark the cache and persist the session of the show. Because the caches
 * are built only once, an increment from startNewSession affects decisions only when a new
 * instance is constructed.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpAnimationType
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpType
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import java.util.EnumMap

class HelpStorage @Inject internal constructor(context: Context) : BasePreferencesStorage(context, "help"), LifecycleObserver {

    companion object {
        private const val KEY_LAST_SESSION_NUMBER = "LAST_SESSION_NUMBER"
        private const val KEY_SESSION_NUMBER = "SESSION_NUMBER"
        private const val KEY_SHOWN_SECOND_TIME = "SHOWN_SECOND_TIME"
        private const val KEY_ANIMATION_LAST_SESSION_NUMBER = "ANIMATION_LAST_SESSION_NUMBER"
        private const val KEY_ANIMATION_SHOWN_SECOND_TIME = "ANIMATION_SHOWN_SECOND_TIME"
        private const val KEY_ANIMATION_COUNT = "ANIMATION_SHOWN_COUNT"
    }

    /**
     * Per-type cache: true means the dialog counts as already shown, and a missing entry counts as
     * not shown.
     */
    private val isShownMap = EnumMap<HelpType, Boolean>(HelpType::class.java)
    private val isShownAnimationMap = EnumMap<HelpAnimationType, Boolean>(HelpAnimationType::class.java)

    init {
        // A type counts as shown unless it is due again: that needs a nonzero sessionShowNumber,
        // no second-time flag, and lastShown + sessionShowNumber <= current session. For example,
        // a dialog last shown in session 2 with sessionShowNumber 3 is due again from session 5;
        // that show sets the second-time flag, so it is never due after that.
        HelpType.values().forEach { type ->
            val isShownHelpBefore: Boolean = getLastShownSession(type) != 0
            val needShowForThisSession: Boolean = getLastShownSession(type) + type.sessionShowNumber <= getSessionNumber()
            val needShowSecondTime: Boolean = isNeedNextShowTime(type)
            val needShowAgain: Boolean =
                    type.sessionShowNumber != 0 && !needShowSecondTime && needShowForThisSession
            isShownMap[type] = (isShownHelpBefore && !needShowAgain)
        }
        HelpAnimationType.values().forEach { type ->
            val isShownHelpBefore: Boolean = getLastShownSession(type) != 0
            val needShowForThisSession: Boolean = getLastShownSession(type) + type.sessionShowNumber <= getSessionNumber()
            val needShowSecondTime: Boolean = isNeedNextShowTime(type)
            // Until the animation has been shown enough times it is always shown again
            val needShowAgain: Boolean =
                    if (needCount(type)) (type.sessionShowNumber != 0 && !needShowSecondTime && needShowForThisSession)
                    else true

            isShownAnimationMap[type] = (isShownHelpBefore && !needShowAgain)
        }
    }

    private fun saveCount(key: HelpAnimationType) {
        // The count is read from storage and increased by one, so a stored 2 becomes 3. That is
        // the value at which needCount lets the session rule take over.
        val count = getSharedPreferences().getInt("${key.tag}_" + KEY_ANIMATION_COUNT, 0) + 1
        val editor = getSharedPreferences().edit()
        editor.putInt(
                "${key.tag}_" + KEY_ANIMATION_COUNT,
                count
        ).apply()
    }

    private fun setLastShownSession(key: HelpAnimationType, sessionNumber: Int) {
        val editor = getSharedPreferences().edit()
        editor.putInt(
                "${key.tag}_" + KEY_ANIMATION_LAST_SESSION_NUMBER,
                sessionNumber
        ).apply()
    }

    private fun setLastShownSession(key: HelpType, sessionNumber: Int) {
        val editor = getSharedPreferences().edit()
        editor.putInt(
                "${key.tag}_" + KEY_LAST_SESSION_NUMBER,
                sessionNumber
        ).apply()
    }

    private fun setNextShownTime(key: HelpAnimationType) {
        val editor = getSharedPreferences().edit()
        editor.putBoolean(
                "${key.tag}_" + KEY_ANIMATION_SHOWN_SECOND_TIME,
                true
        ).apply()
    }

    private fun setNextShownTime(key: HelpType) {
        val editor = getSharedPreferences().edit()
        editor.putBoolean(
                "${key.tag}_" + KEY_SHOWN_SECOND_TIME,
                true
        ).apply()
    }

    /**
     * Only the stored counter changes; the caches keep the answers computed in the constructor.
     */
    fun startNewSession() {
        val editor = getSharedPreferences().edit()
        editor.putInt(KEY_SESSION_NUMBER, getSessionNumber() + 1).apply()
    }

    fun checkNeedShowHelpDialog(type: HelpType): Boolean {
        // Only an explicit true suppresses the dialog.
        return isShownMap[type] != true
    }

    fun checkNeedShowAnimation(type: HelpAnimationType): Boolean {
        return isShownAnimationMap[type] != true
    }

    fun updateHelpDialogState(type: HelpType) {
        isShownMap[type] = true
        // The second-time flag is set only when an earlier show was recorded. The first show
        // stores just the session, and the second show makes the dialog final.
        if (getLastShownSession(type) > 0)
            setNextShownTime(type)
        // If startNewSession has never run, the session number is 0; that stored 0 reads as never
        // shown, so the dialog will count as due again.
        setLastShownSession(type, getSessionNumber())
    }

    fun updateAnimationState(type: HelpAnimationType) {
        isShownAnimationMap[type] = true
        // The counter grows on every show, including shows made before the threshold is reached.
        saveCount(type)
        if (getLastShownSession(type) > 0)
            setNextShownTime(type)

        setLastShownSession(type, getSessionNumber())
    }

    private fun getSessionNumber(): Int {
        return getSharedPreferences().getInt(KEY_SESSION_NUMBER, 0)
    }

    private fun getLastShownSession(key: HelpType): Int {
        return getSharedPreferences().getInt("${key.tag}_" + KEY_LAST_SESSION_NUMBER, 0)
    }

    private fun getLastShownSession(key: HelpAnimationType): Int {
        return getSharedPreferences().getInt("${key.tag}_" + KEY_ANIMATION_LAST_SESSION_NUMBER, 0)
    }

    private fun isNeedNextShowTime(key: HelpType): Boolean {
        return getSharedPreferences().getBoolean("${key.tag}_" + KEY_SHOWN_SECOND_TIME, false)
    }

    private fun isNeedNextShowTime(key: HelpAnimationType): Boolean {
        return getSharedPreferences().getBoolean("${key.tag}_" + KEY_ANIMATION_SHOWN_SECOND_TIME, false)
    }

    private fun needCount(key: HelpAnimationType) =
            getSharedPreferences().getInt("${key.tag}_" + KEY_ANIMATION_COUNT, 0) >= 3
}
