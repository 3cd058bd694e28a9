/*
 * Success as a singleton object, so it carries no data.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

data object NewProjectNetworkSuccess : NewProjectNetworkEntity()
