/*
 * One wizard step with its position, type and optional text.
 */
package com.seldevex.dap.mobile.network.entity.project

data class NetworkDescriptionWizardStep(
    val position: Int = 0,
    val type: String = "",
    val text: String? = null
) {

    /**
     * Follows the data class pattern with multiplier 31, and a null text adds 0, so the result is
     * 961*position + 31*type hash + text hash.
     */
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + type.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }
}
