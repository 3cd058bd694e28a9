/*
 * Deployment targets known to the DI layer; EnvironmentSettingModule provides Production.
 */
package com.seldevex.dap.mobile.di

enum class Environment {
    Dev,
    QA,
    Stage,
    Production
}
