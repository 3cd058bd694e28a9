/*
 * Keys for DirectorErrorState's error map; declaration order sets each constant's ordinal.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.view.data

enum class DirectorRegisterErrorData {
    Undefined,
    Name,
    Surname,
    Email,


    Job
}
