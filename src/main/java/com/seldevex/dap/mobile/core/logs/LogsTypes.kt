/*
 * Sealed catalogue of log types, each a singleton that exposes one fixed string through message,
 * grouped by comments into default, logger levels, coordinates, network and error kinds. Because
 * the class is sealed, a when over LogsTypes can be exhaustive without an else branch.
 */
package com.seldevex.dap.mobile.core.logs

sealed class LogsTypes {
    /**
     * Identifier string that each of the fifteen subclasses overrides; all fifteen values are
     * distinct.
     */
    abstract val message: String

    //Default
    data object DefaultType : LogsTypes() {
        override val message = "default"
    }

    //Loggers
    data object Debug : LogsTypes() {
        override val message = "debug"
    }

    data object Info : LogsTypes() {
        override val message = "info"
    }

    data object Http : LogsTypes() {
        override val message = "http"
    }

    data object Error : LogsTypes() {
        override val message = "error"
    }


    //Coordinates
    data object Coordinates : LogsTypes() {
        override val message = "coordinatesError"
    }

        //Network
        data object ViewModelStateError : LogsTypes() {
            override val message = "viewModelStateError"
        }
        data object NetworkGeneric : LogsTypes() {
            override val message = "networkGeneric"
        }

        data object NetworkAbsent : LogsTypes() {
            override val message = "networkAbsent"
        }

        data object NetworkTimeout : LogsTypes() {
            override val message = "networkTimeout"
        }

        data object NetworkJsonDecode : LogsTypes() {
            override val message = "networkJsonDecode"
        }

        data object NetworkAuthRefreshFail : LogsTypes() {
            override val message = "networkAuthRefreshFail"
        }

    //Errors
    data object NothingType : LogsTypes() {
        override val message = "NothingType"
    }

    /**
     * Its string drops the Type suffix that the object name has.
     */
    data object NoActionRequiredType : LogsTypes() {
        override val message = "NoActionRequired"
    }

    data object UnknownType : LogsTypes() {
        override val message = "UnknownType"
    }

}
