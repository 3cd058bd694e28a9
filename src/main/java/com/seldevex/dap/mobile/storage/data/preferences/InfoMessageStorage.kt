/*
 * Decides which info message to show, cycling through the messages of each type and limiting each
 * type by a show count and a minimum wait between shows. setup loads three per-user maps from
 * preferences into memory: the next index to try, the times shown, and the epoch second of the
 * last show. showInfoMessages walks the types, and showMessage checks the limits through
 * canShowMessage and records each show. Call setup before showInfoMessages so the stored state is
 * used; setup merges into the maps without clearing them.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessage
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import org.json.JSONObject
import javax.inject.Inject

class InfoMessageStorage @Inject constructor(context: Context): BasePreferencesStorage(context, "info_messages") {
    private val messageIndex: MutableMap<String, Int> = mutableMapOf()
    private val messageLastShownTime: MutableMap<String, Long> = mutableMapOf()
    private val messageCount: MutableMap<String, Int> = mutableMapOf()

    fun setup(userId: Int) {
        val indexsString = getString("${INFO_MESSAGE_KEY}_$userId").orEmpty()
        if (indexsString.isNotEmpty()) {
            messageIndex.putAll(convertStringToIntMap(indexsString))
        }

        val countsString = getString("${INFO_MESSAGE_KEY_COUNT}_$userId").orEmpty()
        if (countsString.isNotEmpty()) {
            messageCount.putAll(convertStringToIntMap(countsString))
        }

        val datesString = getString("${INFO_MESSAGE_KEY_DATE}_$userId").orEmpty()
        if (datesString.isNotEmpty()) {
            messageLastShownTime.putAll(convertStringToLongMap(datesString))
        }
    }

    /**
     * Strips the first and last characters (the object braces), splits on commas, then splits each
     * part on a colon and removes quotes from the key. For example {"news":2,"promo":0} gives
     * news=2 and promo=0, and "{}" gives an empty map. Keys must not contain a comma or a colon.
     */
    private fun convertStringToIntMap(date: String): Map<String, Int> {
        val result = hashMapOf<String, Int>()
        date.substring(1, date.length - 1)
            .split(',')
            .dropLastWhile { it.isEmpty() }
            .forEach {
                val (key, value) = it.split(':')
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                result[key.replace("\"", "")] = value.toInt()
            }
        return result
    }

    private fun convertStringToLongMap(date: String): Map<String, Long> {
        val result = hashMapOf<String, Long>()
        date.substring(1, date.length - 1)
            .split(',')
            .dropLastWhile { it.isEmpty() }
            .forEach {
                val (key, value) = it.split(':')
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // Parsing through Double accepts both plain and decimal or exponent forms, and any
                // fraction is cut off.
                result[key.replace("\"", "")] = value.toDouble().toLong()
            }
        return result
    }

    /**
     * Returns at most one message per call, or null when no message passes. Messages with a null
     * type share the "" group, and types are tried in order of first appearance. Within a type,
     * tries start at the stored index and wrap: with 3 messages and index 2, the offsets tried are
     * 2, 0, 1.
     */
    fun showInfoMessages(messages: List<InfoMessage>, userId: Int): InfoMessage? {
        messages.groupBy { it.type.orEmpty() }
            .forEach { (type, groupedMessages) ->
                val index = messageIndex.getOrDefault(type, 0)

                repeat(groupedMessages.size) {
                    val offset = (index + it) % groupedMessages.size
                    val message = groupedMessages[offset]
                    val showMessage = showMessage(message, userId)
                    if (showMessage) {
                        // The next call for this type starts after the shown message. Showing
                        // offset 2 of 3 sets the index to 0.
                        messageIndex[type] = (offset + 1) % groupedMessages.size
                        val key = "${INFO_MESSAGE_KEY}_$userId"
                        val value = JSONObject(messageIndex.toMap()).toString()
                        putString(key, value)
                        return message
                    }
                }
            }
        return null
    }

    fun saveCount(count: Int) = putInt(INFO_MESSAGE_KEY_COUNT_SAVED, count)

    /**
     * True once the type's count has reached the limit: the saved count if it is positive,
     * otherwise 5.
     */
    fun needSaveCount(type: String) = messageCount.getOrDefault(type, 0) >= getCount().takeIf { it > 0 } ?: COUNT

    private fun getCount() = getInt(INFO_MESSAGE_KEY_COUNT_SAVED)

    fun saveTime(time: Int) = putInt(INFO_MESSAGE_KEY_TIME_SAVED, time)

    private fun getTime() = getInt(INFO_MESSAGE_KEY_TIME_SAVED)

    private fun canShowMessage(message: InfoMessage): Boolean {
        val type = message.type.orEmpty()
        val time = LocalDateTime.now()
        val count = messageCount.getOrDefault(type, 0)
        val lastTime = messageLastShownTime[type]
        val countSaved = getCount().takeIf { it > 0 } ?: COUNT
        // The saved value is in hours and becomes minutes. The default 24 gives 1440, so a type
        // last shown 1439 minutes ago is held back.
        val timeSaved = (getTime().takeIf { it > 0 } ?: TIME) * MINUTES

        val minutes = ChronoUnit.MINUTES.between(
            LocalDateTime.ofEpochSecond(lastTime ?: 0, 0, ZoneOffset.UTC),
            time
        )
        // Passes while the count is below the limit, so with the limit 5 a type passes at counts
        // 0 to 4. A type never shown has no wait.
        return count < countSaved && !(lastTime != null && minutes < timeSaved)
    }

    /**
     * Only when canShowMessage passes, increments the type's count and stamps the current time,
     * then stores both maps as JSON under keys for this user.
     */
    private fun showMessage(message: InfoMessage, userId: Int): Boolean {
        return if (canShowMessage(message)) {
            val type = message.type.orEmpty()
            messageCount[type] = messageCount.getOrDefault(type, 0) + 1
            messageLastShownTime[type] = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
            val countKey = "${INFO_MESSAGE_KEY_COUNT}_$userId"
            val countValue = JSONObject(messageCount.toMap()).toString()
            putString(countKey, countValue)
            val timeKey = "${INFO_MESSAGE_KEY_DATE}_$userId"
            val timeValue = JSONObject(messageLastShownTime.toMap()).toString()
            putString(timeKey, timeValue)
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * Default show limit per type, used when no positive limit is saved.
         */
        private const val COUNT = 5
        /**
         * Default wait in hours, used when no positive wait is saved.
         */
        private const val TIME = 24
        private const val MINUTES = 60
        private const val INFO_MESSAGE_KEY_COUNT = "INFO_MESSAGE_KEY_COUNT"
        private const val INFO_MESSAGE_KEY_COUNT_SAVED = "${INFO_MESSAGE_KEY_COUNT}_SAVED"
        private const val INFO_MESSAGE_KEY_DATE = "INFO_MESSAGE_KEY_DATE"
        private const val INFO_MESSAGE_KEY_TIME_SAVED = "INFO_MESSAGE_KEY_TIME_SAVED"
        private const val INFO_MESSAGE_KEY = "INFO_MESSAGE_KEY"
    }
}
