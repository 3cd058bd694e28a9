/*
 * Shows a list of selectable actions in a bottom sheet and reports the user's choice through the
 * Fragment Result API. ActionSheet reads an ActionSheetItem from its arguments, builds an
 * ActionSheetContent view and wires its callbacks to setFragmentResult followed by dismiss. That
 * view composes ModalSheet, which hosts ModalSheetContent in a BottomSheetScaffold that starts
 * collapsed with zero peek height and is expanded once on entry. ModalSheetContent lays out the
 * close button and title, optional images, one ActionListItem row per action and an optional info
 * line.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.Rows
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.sheets.base.ButtonClose
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Its only input is the ActionSheetItem under the "item" argument, so create it through
 * newInstance so that onCreateView can find the item.
 */
class ActionSheet : BaseSheet() {

    companion object {

        /**
         * bundleOf accepts only types a Bundle can hold, so ActionSheetItem must be Parcelable or
         * Serializable, or this throws IllegalArgumentException.
         */
        fun newInstance(
            item: ActionSheetItem,
        ): ActionSheet {
            val args = bundleOf("item" to item)
            val fragment = ActionSheet()
            fragment.arguments = args

            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The key must match the "item" key that newInstance writes.
        val item = this.arguments.getExtra<ActionSheetItem>("item")

        val sheet = ActionSheetContent(requireContext()).apply {
            this.item = item
            // Selecting a row posts the chosen RowsItem to the parent fragment manager and then
            // closes the sheet. The result is set before dismiss, so it is already recorded when
            // the sheet goes away. RowsItem also goes into a Bundle, so the same Parcelable or
            // Serializable rule applies.
            onValueChange = {
                setFragmentResult(
                    "RESULT_SELECT_ACTION_SHEET_ACTION",
                    bundleOf("RESULT_SELECT_ACTION_VALUE_SHEET_ACTION" to it)
                )
                dismiss()
            }
            // Closing sends an empty bundle under a separate key, so a listener can tell
            // cancelling apart from choosing an action.
            closeAction = {
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET_ACTION", bundleOf())
                dismiss()
            }
        }

        return sheet
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ModalSheet(
	item: ActionSheetItem,
	onValueChange: (RowsItem) -> Unit,
	closeAction: () -> Unit
) {
	val coroutineScope: CoroutineScope = rememberCoroutineScope()
	val context = LocalContext.current
	val cornerRadius: Dp = ComposeConstants.Value16.value.dp
	val backgroundColor: Color = Color(ContextCompat.getColor(context, R.color.color_black_half_transparent))
	val density = LocalDensity.current
	// The sheet starts Collapsed, and with a zero peek height nothing shows until the effect below
	// expands it. remember keeps the same state object across recompositions.
	val scaffoldState: BottomSheetScaffoldState =
		rememberBottomSheetScaffoldState(bottomSheetState = remember { BottomSheetState(BottomSheetValue.Collapsed, density) })
	// Gestures are disabled, so the sheet cannot be dragged shut. It leaves only through the close
	// button or a row selection, and both end in dismiss. The scaffold body is empty on a
	// transparent background, so only the sheet is drawn.
	BottomSheetScaffold(
		sheetContent = { ModalSheetContent(item, onValueChange, closeAction) },
		sheetShape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
		scaffoldState = scaffoldState,
		sheetGesturesEnabled = false,
		sheetPeekHeight = ComposeConstants.Value0.value.dp,
		sheetBackgroundColor = Color.White,
		backgroundColor = Color.Transparent,
		contentColor = backgroundColor,
		content = {}
	)
	// The key is a remembered scope that stays the same for this composition, so expand() runs
	// once when ModalSheet enters composition, not on every recomposition.
	LaunchedEffect(coroutineScope) {
		launch {
			scaffoldState.bottomSheetState.expand()
		}
	}
}

@Composable
private fun ModalSheetContent(item: ActionSheetItem, onValueChange: (RowsItem) -> Unit, closeAction: () -> Unit) {
	val backgroundColor = Color.White
	val paddingTop: Dp = ComposeConstants.Value6.value.dp
	val paddingBottom = ComposeConstants.Value24.value.dp
	val rounderCorner = ComposeConstants.Value16.value.dp
	// remember has no keys here, so the list is taken from the item on first composition and kept
	// through later recompositions.
	val items = remember { item.items }
	val shape = RoundedCornerShape(topStart = rounderCorner, topEnd = rounderCorner)
	val context = LocalContext.current
	val color = ContextCompat.getColor(context, R.color.color_black)
	Card(
		modifier = Modifier
			.wrapContentHeight()
			.fillMaxWidth()
			.background(backgroundColor, shape)
			.testTag("ActionSheet"),
		elevation = ComposeConstants.Value0.value.dp
	) {
		Column(
			modifier = Modifier
				.padding(
					top = paddingTop,
					bottom = paddingBottom
				),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			val modifier = Modifier
			// The close button is aligned to the top end of the same Box as the full-width title,
			// so the two share the top area instead of stacking.
			Box(
				modifier = Modifier
					.fillMaxWidth(),
				contentAlignment = Alignment.TopStart) {
				ButtonClose(
					modifier = modifier.align(Alignment.TopEnd),
					onClick = closeAction
				)
				TitleContent(item = item)
			}
			// The raster and vector images are checked independently. If both ids are set, both
			// images show, raster first. If neither is set, the action list follows the title
			// directly.
			item.localImageId?.let {
				Image(
					modifier = modifier
						.align(Alignment.CenterHorizontally)
						.testTag("Image"),
					painter = painterResource(id = it),
					contentDescription = ""
				)
			}
			item.localImageVectorId?.let {
				Image(
					modifier = modifier
						.align(Alignment.CenterHorizontally)
						.testTag("Image"),
					imageVector = ImageVector.vectorResource(
						id = it
					),
					contentDescription = ""
				)
			}
			LazyColumn(modifier = Modifier.testTag("ActionsList")) {
				itemsIndexed(items) { index, rowItem ->
					ActionListItem(rowItem, index, onValueChange)
				}
			}
			// The title takes the remaining width through weight(1f), and the value keeps its
			// natural width at the end of the row.
			if (item.showInfo) {
				val margin16 = ComposeConstants.Value16.value.dp
				val margin8 = ComposeConstants.Value8.value.dp
				Row(
					modifier = modifier
						.padding(horizontal = margin16)
						.padding(top = margin16, bottom = margin8),
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Top
				) {
					TextContent(
						modifier = modifier
							.weight(1f)
							.testTag("VersionTitle"),
						state = TextState.Small24,
						text = item.infoTitle,
						textColor = color
					)
					TextContent(
						modifier = modifier
							.wrapContentWidth()
							.testTag("VersionValue"),
						state = TextState.SmallMedium24,
						text = item.infoText,
						textColor = color
					)
				}
			}
		}
	}
}

@Composable
private fun TitleContent(item: ActionSheetItem) {
	val paddingHorizontal: Dp = ComposeConstants.Value16.value.dp
	val paddingTop: Dp = ComposeConstants.Value32.value.dp
	val paddingBottom: Dp = ComposeConstants.Value16.value.dp
	val context = LocalContext.current
	val color = ContextCompat.getColor(context, R.color.color_black_solid)
	TextContent(
		modifier = Modifier
			.fillMaxWidth()
			.padding(
				start = paddingHorizontal,
				top = paddingTop,
				end = paddingHorizontal,
				bottom = paddingBottom
			)
			.testTag("Title"),
		text = item.title,
		state = TextState.H3,
		textColor = color,
		maxLines = 2
	)
}

@Composable
fun ActionListItem(item: RowsItem, index: Int = 0, onValueChange: (RowsItem) -> Unit) {
	// Keying the remembered lambda on the item and the callback gives Rows the same action object
	// across recompositions. A new one is built only when either input changes.
	val action = remember(item, onValueChange) {
		{ onValueChange(item) }
	}
	Rows(item = item, position = index, action = action)
}
