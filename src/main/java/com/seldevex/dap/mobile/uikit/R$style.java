/*
 * Holds the int identifiers of the uikit style and theme resources as static compile-time
 * constants, which Java copies into each reader. The values rise with the names' character order,
 * so no two are equal.
 */
package com.seldevex.dap.mobile.uikit;

public final class R$style {
    public static final int BottomSheetActionDialogStyle = 2132082983;
    public static final int BottomSheetEditableDialogStyle = 2132082985;
    public static final int BottomSheetResizableDialogTheme = 2132082986;
    public static final int CalendarCell_CalendarDate = 2132082989;
    public static final int DialogStyle = 2132082996;
    public static final int HelpDialogStyle = 2132083035;
    public static final int SuccessDialogStyle = 2132083198;
    public static final int TutorialDialogStyle = 2132083591;
}
