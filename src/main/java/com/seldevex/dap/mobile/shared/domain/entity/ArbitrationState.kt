/*
 * Arbitration states keyed by camel-case strings.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class ArbitrationState(val value: String) {
    Undefined(""),
    ExecutorFinished("executorFinished"),
    DirectorAccepted("directorAccepted"),
    DirectorIncreased("directorIncreased"),
    DirectorDecreasedLittle("directorDecreasedLittle"),
    DirectorDecreased("directorDecreased"),
    ExecutorAccepted("executorAccepted"),
    ExecutorProtested("executorProtested"),
    ArbitrationFinished("arbitrationFinished"),
    DapDecided("dapDecided"),
    ;

    companion object {
        /**
         * Returns the first entry whose value equals the input exactly. For example, "dapDecided"
         * gives DapDecided, while "DapDecided" falls back to Undefined.
         */
        fun getValue(value: String) = entries.firstOrNull { it.value == value } ?: Undefined
    }
}
