/*
 * Gson serializer that writes a ProjectShiftConfig as a JSON object with id, projectShiftConfig,
 * name, startShift and endShift. The projectShiftConfig key holds that field's value property
 * rather than the field itself. Any exception is logged, and the partly filled object is returned.
 */
package com.seldevex.dap.mobile.network.protocol.retrofit

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectShiftConfig
import timber.log.Timber
import java.lang.reflect.Type

class ProjectShiftConfigSerializer : JsonSerializer<ProjectShiftConfig> {
    override fun serialize(
        src: ProjectShiftConfig?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()
        try {
            // id is left out when it is null, while the other four keys are added even when their
            // values are null.
            if (src?.id != null) jsonObject.add("id", context?.serialize(src.id))
            jsonObject.add("projectShiftConfig", context?.serialize(src?.projectShiftConfig?.value))
            jsonObject.add("name", context?.serialize(src?.name))
            jsonObject.add("startShift", context?.serialize(src?.startShift))
            jsonObject.add("endShift", context?.serialize(src?.endShift))
        } catch (e: Exception) {
            Timber.e("ShiftConfigSerializer: ${e.message}")
        }
        return jsonObject
    }
}
