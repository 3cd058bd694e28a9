/*
 * Declares an empty marker interface that adds no members to the types implementing it.
 */
package com.seldevex.dap.mobile.network

interface INetworkEntity
