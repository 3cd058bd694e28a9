/*
 * Gson model grouping three optional instruction stories, each read from a JSON key with the same
 * name as its property.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * A story whose key is missing or null stays null.
 */
data class NetworkInstructionStories(
    @SerializedName("passportInstruction")
    val passportInstruction: NetworkStory? = null,
    @SerializedName("startActivityInstruction")
    val startActivityInstruction: NetworkStory? = null,
    @SerializedName("nextStepsActivityInstruction")
    val nextStepsActivityInstruction: NetworkStory? = null,
)
