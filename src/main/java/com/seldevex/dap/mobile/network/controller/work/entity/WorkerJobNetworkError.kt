/*
 * Error singleton with no fields, carrying neither an HttpError nor a message.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

data object WorkerJobNetworkError : WorkerJobNetworkEntity()
