/*
 * Payload-free success outcome; as a data object, every success is one shared instance.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

data object UserSimpleNetworkSuccess : UserSimpleNetworkEntity()
