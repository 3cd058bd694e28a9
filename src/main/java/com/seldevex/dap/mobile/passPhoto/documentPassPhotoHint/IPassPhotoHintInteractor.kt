/*
 * Declares an empty contract that PassPhotoHintInteractor implements and PassPhotoHintViewModel
 * receives by injection.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint

interface IPassPhotoHintInteractor {

}
