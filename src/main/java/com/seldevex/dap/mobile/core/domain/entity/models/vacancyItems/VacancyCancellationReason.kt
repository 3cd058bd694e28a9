/*
 * Holds a cancellation reason's name, parameter and another-reason flag. isEmpty is true when name
 * or parameter is an empty string, whatever the flag's value.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

data class VacancyCancellationReason(
    var name: String = "",
    var parameter: String = "",
    var isAnotherReason: Boolean = false
) {

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + parameter.hashCode()
        result = 31 * result + isAnotherReason.hashCode()
        return result
    }

    fun isEmpty() = name.isEmpty() || parameter.isEmpty()

}
