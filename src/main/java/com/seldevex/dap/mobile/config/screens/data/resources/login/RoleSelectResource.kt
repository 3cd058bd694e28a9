/*
 * Supplies the role-selection login screen data. Each getter passes a key under LOGIN_ROLE_SELECT
 * and a ResourcesManager string to a new RemoteResource and returns its value. getItem gathers all
 * of these into one LoginRoleSelectInfo. The getters are public, so a caller can read a single
 * text without building the whole item.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.login

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.screens.login.roleSelect.data.LoginRoleSelectInfo

class RoleSelectResource {
    private val screenType = RemoteScreenType.LOGIN_ROLE_SELECT

    fun getClientLogin(): String = RemoteResource(screenType, "ClientLogin", ResourcesManager.get(R.string.login_roleSelect_clientLogin)).value
    fun getExclamation(): String = RemoteResource(screenType, "Exclamation", ResourcesManager.get(R.string.login_roleSelect_exclamation)).value
    fun getEmployeeLoginTitle(): String = RemoteResource(screenType, "EmployeeLoginTitle", ResourcesManager.get(R.string.login_roleSelect_employeeLoginTitle)).value

    /**
     * Description and link are read under separate keys. The browser title that goes with them in
     * getItem comes from ResourcesManager alone, so no key under this screen type changes it.
     */
    fun getAgreementDescription(): String = RemoteResource(screenType, "AgreementDescription", ResourcesManager.get(R.string.login_roleSelect_AgreementDescription)).value
    fun getAgreementLink(): String = RemoteResource(screenType, "AgreementLink", ResourcesManager.get(R.string.login_roleSelect_AgreementLink)).value

    fun getItem(): LoginRoleSelectInfo {
        return LoginRoleSelectInfo(
            clientLogin = getClientLogin(),
            exclamation = getExclamation(),
            employeeLoginTitle = getEmployeeLoginTitle(),
            agreementDescription = getAgreementDescription(),
            agreementLink = getAgreementLink(),
            agreementBrowserTitle = ResourcesManager.get(R.string.login_roleSelect_AgreementBrowserTitle)

        )
    }
}
