package com.seldevex.dap.mobile.uikit.navigationBar.data

/**
 * An action at the end of the NavigationBar: an icon (drawable resource) or, without an icon, a
 * text label. Callers name the inputs differently, so each also answers to the other names they
 * use; the first non-null one wins. The click action comes last so it can be a trailing lambda.
 */
class MenuAction(
    icon: Int? = null,
    label: String? = null,
    resId: Int? = null,
    res: Int? = null,
    title: String? = null,
    reset: String? = null,
    onClick: (() -> Unit)? = null,
    navigationAction: (() -> Unit)? = null,
    onClickAction: (() -> Unit)? = null,
    callback: (() -> Unit)? = null,
    onMenu: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
) {
    val icon: Int? = icon ?: resId ?: res
    val label: String = label ?: title ?: reset ?: ""
    val action: () -> Unit = action ?: onClick ?: navigationAction ?: onClickAction ?: callback ?: onMenu ?: {}
}
