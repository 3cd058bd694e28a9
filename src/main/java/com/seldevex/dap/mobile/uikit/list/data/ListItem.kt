/*
 * Holds the data for one serializable list row: an id, text with its TextState style, secondary
 * info text, a ListItemState, string and optional local icon references, and links.
 */
package com.seldevex.dap.mobile.uikit.list.data

import com.seldevex.dap.mobile.uikit.texts.state.TextState
import java.io.Serializable

/**
 * Every field has a default, so callers pass only the fields they need;
 * TextState.SiriusTextFieldsLarge and ListItemState.Default apply otherwise.
 */
data class ListItem(
    val id: Int = 0,
    val textState: TextState = TextState.SiriusTextFieldsLarge,
    val text: String = "",
    val textInfo: String = "",
    val state: ListItemState = ListItemState.Default,
    val icon: String = "",
    val localIcon: Int? = null,
    val links: List<String> = emptyList(),
    val link: String = ""
) : Serializable {

}
