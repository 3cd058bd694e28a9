/*
 * Builds a push notification model from a string map: the init block reads the "data" entry as a
 * JSON object and copies each recognised key into the property of the same meaning. Properties
 * keep their defaults when a key is missing or its value can't be parsed. getNumericId and
 * needReloadProfile then answer questions from the filled fields. The SerializedName annotations
 * serve Gson, while the init block parses by hand.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.push

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.PushType
import org.json.JSONObject
import timber.log.Timber

open class PushMessage(map: Map<String, String>) {

    @SerializedName("notificationTitle")
    var notificationTitle: String? = null

    @SerializedName("amount")
    var amount: Int? = null

    @SerializedName("dataId")
    var dataId: String? = null

    @SerializedName("id")
    var id: String? = "0"

    @SerializedName("title")
    var titlePush = ""

    @SerializedName("message")
    var messagePush = ""

    @SerializedName("vacancyId")
    var vacancyId: Int? = null

    @SerializedName("projectId")
    var projectId: Int? = null

    @SerializedName("activityId")
    var activityId: String? = null

    @SerializedName("template_id")
    var templateId: Int? = null

    @SerializedName("notificationBody")
    var notificationBody: String? = null

    @SerializedName("document_id")
    var documentId: Int? = null

    @SerializedName("type")
    var type: PushType? = null

    @SerializedName("room")
    var room: String? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("msg")
    var message: String? = null

    fun getNumericId(): Int {
        // A null id yields 0.
        val localId = id ?: return 0
        // The regex must match the whole string, so "42" gives 42, while "-5", "4a" or an empty
        // string give 0.
        return if (localId.matches("[0-9]+".toRegex())) localId.toInt() else 0
    }

    /**
     * Returns true only for the seven listed types; any other type, including a null type, gives
     * false.
     */
    fun needReloadProfile(): Boolean = when (type) {
        PushType.PASSPORT_APPROVE,
        PushType.PASSPORT_ADDED -> {
            true
        }

        PushType.DOCUMENT_APPROVE,
        PushType.DOCUMENT_DECLINE -> {
            true
        }

        PushType.EMAIL_ACTIVATED -> {
            true
        }

        PushType.EXECUTOR_UNBLOCKED,
        PushType.EXECUTOR_BLOCKED -> {
            true
        }

        else -> false
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the properties, or their defaults would overwrite the parsed values.
     */
    init {
        val data = map.get("data")

        if (data == null) {
            Timber.tag("PushMessage").d("empty push")

        } else {
            // A "data" value that isn't valid JSON throws here, outside the try, so the exception
            // leaves the constructor.
            val jsonObject = JSONObject(data)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Each key gets its own try, so one bad value is logged and skipped while the
                // remaining keys are still read.
                try {
                    // Unknown keys are ignored. Both "vacancyId" and "vacancy_id" fill vacancyId,
                    // so whichever comes later in iteration wins.
                    when (key) {
                        "id" -> id = jsonObject.getString(key)
                        "title" -> titlePush = jsonObject.getString(key)
                        "message" -> messagePush = jsonObject.getString(key)
                        "template_id" -> templateId = jsonObject.getInt(key)
                        "document_id" -> documentId = jsonObject.getInt(key)
                        "vacancyId" -> vacancyId = jsonObject.getInt(key)
                        "vacancy_id" -> vacancyId = jsonObject.getInt(key)
                        "projectId" -> projectId = jsonObject.getInt(key)
                        "notificationBody" -> notificationBody = jsonObject.getString(key)
                        "activityId" -> activityId = jsonObject.getString(key)
                        "type" -> {
                            val name = jsonObject.getString(key)
                            // valueOf is case-sensitive and throws for names not in PushType; the
                            // catch then leaves type unchanged.
                            type = PushType.valueOf(name)
                        }

                        "room" -> room = jsonObject.getString(key)
                        "link" -> link = jsonObject.getString(key)
                        "msg" -> message = jsonObject.getString(key)
                        "dataId" -> dataId = jsonObject.getString(key)
                        "amount" -> amount = jsonObject.getInt(key)
                        "notificationTitle" -> notificationTitle = jsonObject.getString(key)
                    }
                } catch (t: Exception) {
                    Timber.tag("PushMessage").d("error:${t.message}")
                    t.printStackTrace()
                }
            }
        }
    }

}
