package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.provider

class DocumentPassPhotoStringProvider()
