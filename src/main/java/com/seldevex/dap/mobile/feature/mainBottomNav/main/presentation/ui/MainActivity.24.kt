package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity

/**
 * All behaviour is inherited from BaseSheetActivity; this class adds no members.
 */
class MainActivity : BaseSheetActivity()
