/*
 * Sealed base for the photo-list result, with error and success subclasses.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

sealed class PhotosNetworkEntity
