package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.provider

import javax.inject.Inject

class DocumentPassPhotoStringProvider @Inject constructor()
