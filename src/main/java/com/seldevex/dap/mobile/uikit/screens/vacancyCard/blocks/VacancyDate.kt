/*
 * Renders a vacancy's date line: a gray publication-date label from the text item, followed by the
 * item's own date in the same black resource color that VacancyCost uses. Both texts use the
 * SiriusTextFieldsMedium style and identical padding, and they sit in an inner row nested inside a
 * full-width outer row.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
internal fun VacancyDate(
	item: VacancyCardItem,
	textItem: VacancyCardTextItem
) {
	val constantValue4 = ComposeConstants.Value4.value.dp
	val constantValue8 = ComposeConstants.Value8.value.dp
	val textPublicateColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
	val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {

		// The outer row's top padding adds to each text's own top padding, so the texts sit Value4
		// below the row top twice over.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					top = constantValue4
				),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically
		) {

			// As the outer row's only child, this row is placed at the start edge by SpaceBetween,
			// and its Top alignment lines up the tops of both texts.
			Row(
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {
				TextContent(
					modifier = Modifier
						.padding(
							start = constantValue8,
							top = constantValue4,
							bottom = constantValue8
						),
					state = TextState.SiriusTextFieldsMedium,
					text = textItem.vacancyPublicationDate,
					color = textPublicateColor
				)

				// Each text's start padding also serves as the gap between the label and the date.
				TextContent(
					modifier = Modifier
						.padding(
							start = constantValue8,
							top = constantValue4,
							bottom = constantValue8
						),
					state = TextState.SiriusTextFieldsMedium,
					text = item.date,
					color = textColor
				)

			}

		}

	}
}
