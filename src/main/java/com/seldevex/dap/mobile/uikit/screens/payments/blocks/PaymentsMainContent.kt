/*
 * Shows payments grouped by date in a lazy list, each group under a sticky header whose
 * background, shadow and elevation animate by where headers sit on screen. Each header writes its
 * date into the shared topHeader or bottomHeader state from its measured position, and every
 * header reads both to pick its style. A group's first payment row reports its size and window
 * position through onMenuSize while both are still zero. A progress item is appended while bottom
 * loading is on.
 */
package com.seldevex.dap.mobile.uikit.screens.payments.blocks

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialViewItem
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialViewType
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarSizeState
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

@Composable
fun PaymentsMainContent(
	listState: LazyListState,
	loadingBottom: State<Boolean>,
	items: State<Map<String, List<PaymentsItem>>>,
	onClick: ((PaymentsItem) -> Unit),
	onMenuSize: ((NavigationBarSizeState) -> Unit)
) {
	// Holds the date of the header last measured at or below hiddenThreshold but above
	// pinnedThreshold; only that header gets the shadow and elevation.
	var topHeader by remember {
		mutableStateOf<String?>(null)
	}
	var bottomHeader by remember {
		mutableStateOf<String?>(null)
	}

	val context = LocalContext.current

	val colorWhite = ContextCompat.getColor(context, R.color.color_white)
	val colorWhiteSolid = ContextCompat.getColor(context, R.color.color_white_solid)

	val selectedElevation = ComposeConstants.Value16.value.dp

	// Converted to pixels so they can be compared with the header's positionInParent y.
	val pinnedThreshold = getPxFromDp(ComposeConstants.Value30.value, context)
	val hiddenThreshold = getPxFromDp(ComposeConstants.Value0.value, context)

	var size by remember { mutableStateOf(IntSize.Zero) }
	var position by remember { mutableStateOf(Offset.Zero) }

	LazyColumn(
		state = listState,
		modifier = Modifier
			.background(
				color = Color(colorWhite)
			)
	) {

		// Counts flat list positions: each group takes one header slot plus one slot per payment.
		// With groups of 3 and 2 payments, headers get indices 0 and 4, and payments get 1 to 3
		// and 5 to 6.
		var itemIndex = 0

		items.value.forEach { (date, payments) ->
			val headerIndex = itemIndex
			itemIndex += payments.size + 1

			stickyHeader {
				// Solid only for the top or bottom header, and only while the first visible item
				// is scrolled partway.
				val backgroundColor by animateColorAsState(
					if ((date == topHeader || date == bottomHeader) && listState.firstVisibleItemScrollOffset > 0)
						Color(colorWhiteSolid)
					else
						Color(colorWhite),
					tween(100, 0, LinearEasing), ""
				)
				val shadowColor by animateColorAsState(
					if (date == topHeader)
						Color.Black.copy(alpha = 0.08f)
					else
						Color.Transparent,
					tween(100, 0, LinearEasing), ""
				)
				val elevation by animateDpAsState(
					if (date == topHeader)
						selectedElevation
					else
						0.dp,
					tween(100, 0, LinearEasing), ""
				)


				PaymentsHeaderBlock(
					date,
					Modifier
						.itemPosition(headerIndex)
						.onGloballyPositioned {
							// A header above hiddenThreshold becomes bottomHeader; one below it
							// but above pinnedThreshold becomes topHeader. Lower headers change
							// nothing, so both keep the last date written.
							if (it.positionInParent().y < hiddenThreshold) {
								bottomHeader = date
							} else if (it.positionInParent().y < pinnedThreshold) {
								topHeader = date
							}
						}
						.shadow(elevation = elevation, spotColor = shadowColor)
						.background(backgroundColor),
					headerIndex
				)
			}
			// Payment positions continue after their header. The last argument is false only for
			// the group's last row.
			itemsIndexed(payments) { index, item ->

				PaymentsBlock(
					item,
					Modifier
						.itemPosition(headerIndex + 1 + index)
						.onGloballyPositioned {

							// Report the first payment's bounds once, for the help tutorial
							if (index == 0 && size == IntSize.Zero && position == Offset.Zero) {
								size = it.size
								position = it.positionInWindow()

								onMenuSize.invoke(getPositionItem(size, position))
							}
						},
					onClick,
					index < payments.size - 1
				)
			}
		}

		// Added after all groups, so itemIndex never counts it.
		if (loadingBottom.value) {
			item {
				CircularProgress()
			}
		}
	}
}

/**
 * Wraps the row's window coordinates and pixel size as a rectangle help-tutorial item, leaving the
 * first field null.
 */
private fun getPositionItem(size: IntSize, position: Offset): NavigationBarSizeState {
	return NavigationBarSizeState(
		null,
		HelpTutorialViewItem(
			xPosition = position.x,
			yPosition = position.y,
			width = size.width,
			height = size.height,
			type = HelpTutorialViewType.Rectangle
		)
	)
}
