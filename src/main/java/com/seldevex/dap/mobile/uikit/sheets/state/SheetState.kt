/*
 * Fixed set of named sheet states; the enum carries no data or behaviour beyond each constant's
 * name and ordinal.
 */
package com.seldevex.dap.mobile.uikit.sheets.state

enum class SheetState {
    Default,
    DefaultFull,
    DefaultFullNew,
    DefaultFullImageMiddle,
    DefaultFullImageTop,
    DefaultFullButton,
    DefaultFullAdditional,
    DefaultTitle,
    Lonely,
    LonelyTitle,
    Text,
    OfflineOfferWithSupport,
    PassportlessNameInput,
    WithdrawalDelay
}
