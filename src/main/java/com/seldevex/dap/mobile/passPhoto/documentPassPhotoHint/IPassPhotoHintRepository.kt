/*
 * Declares an empty repository contract that PassPhotoHintRepository implements and
 * PassPhotoHintInteractor receives.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint

interface IPassPhotoHintRepository {

}
