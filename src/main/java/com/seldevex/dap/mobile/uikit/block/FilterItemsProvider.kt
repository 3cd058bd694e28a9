/*
 * Turns a list index into the contentType result for that element; out-of-range indexes throw.
 */
package com.seldevex.dap.mobile.uikit.block

class FilterItemsProvider(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
