/*
 * Renders a Compose bottom navigation bar that emits nothing unless isVisible is true. Each item
 * shows an icon, an optional red dot badge and a one-line title. Selection lives in the caller's
 * selectedIndex state: a tap writes the tapped index there. The tap then calls navigationTap and
 * navigates the NavController to the item's route, but only when that route is not the current
 * destination and the item was not already selected. Badges are matched to items by route.
 */
package com.seldevex.dap.mobile.uikit.bottomNavigation

import android.graphics.Typeface
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationBadgeItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.utils.FontManager
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import com.seldevex.dap.mobile.uikit.utils.compose.DividerSizingModifier

@Composable
fun BottomNavigationBar(
    navController: NavController,
    items: List<NavigationItem> = listOf(
        NavigationItemState.Main.item,
        NavigationItemState.Favorite.item,
        NavigationItemState.Tasks.item,
        NavigationItemState.Wallet.item,
        NavigationItemState.Profile.item,
    ),
    navigationTap: (NavigationItem) -> Unit,
    badgeItems: List<NavigationBadgeItem>,
    isVisible: MutableState<Boolean>,
    selectedIndex: MutableState<Int> = mutableIntStateOf(0),
) {
    // Wraps the caller's MutableState inside a remembered state, so reads and writes go through
    // .value.value to the first selectedIndex object seen. A different state object passed on a
    // later recomposition is ignored.
    val selectedIndexState = remember { mutableStateOf(selectedIndex) }

    // When hidden, no BottomNavigation is composed at all, so the bar takes no layout space.
    if (isVisible.value) {
        BottomNavigation(
            modifier = DividerSizingModifier.sized(
                ComposeConstants.Value56,
                Modifier
                    .graphicsLayer {
                        // The shadow comes from the graphics layer, while the bar's own elevation
                        // below is Value0. shadowElevation is a pixel value, so the constant's raw
                        // value is used as pixels, not dp.
                        shadowElevation = ComposeConstants.Value32.value
                    }
                    .testTag("NavigationBarElement")
            ),
            backgroundColor = Color.White,
            contentColor = Color.Unspecified,
            elevation = ComposeConstants.Value0.value.dp
        ) {
            val context = LocalContext.current
            // Falls back to the platform default typeface when FontManager returns null, so the
            // label font is never missing.
            val medium = androidx.compose.ui.text.font.Typeface(FontManager.getMedium(context) ?: Typeface.DEFAULT)
            val badgeSize = ComposeConstants.Value8.value.dp
            val badgeOffsetX = ComposeConstants.Value2.value.dp
            val badgeOffsetY = ComposeConstants.Value3.value.dp

            // An item counts as selected only when its list position equals the stored index. An
            // index outside the list leaves every item unselected.
            items.forEachIndexed { index, item ->
                val isSelectedItem = index == selectedIndexState.value.value
                BottomNavigationItem(
                    icon = {
                        BadgedBox(
                            badge = {
                                val badgeItem = badgeItems.firstOrNull { it.route == item.route }
                                if (badgeItem?.badge?.value == true) {
                                    // Shown only when a badge item with the same route exists and
                                    // its badge state is true. The content lambda is empty, so
                                    // only a small red dot is drawn. It is shifted left by
                                    // badgeOffsetX and down by badgeOffsetY.
                                    Badge(
                                        modifier = Modifier
                                            .size(badgeSize)
                                            .offset(badgeOffsetX.unaryMinus(), badgeOffsetY),
                                        backgroundColor = colorResource(id = R.color.color_red),
                                    ) {
                                    }
                                }
                            }
                        ) {
                            // The content description is empty, so the icon adds no accessibility
                            // text. The title comes from the label.
                            Icon(
                                painter = painterResource(item.icon),
                                contentDescription = ""
                            )
                        }
                    },
                    label = {
                        Text(
                            text = item.title,
                            modifier = Modifier
                                .fillMaxWidth(),
                            fontSize = ComposeConstants.Value10.value.sp,
                            fontFamily = FontFamily(medium),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    },
                    selected = isSelectedItem,
                    onClick = {
                        selectedIndexState.value.value = index
                        if (item.route != navController.currentDestination?.route && !isSelectedItem) {
                            // isSelectedItem was captured at composition, so this check uses the
                            // selection from before the tap. For example, with index 2 selected,
                            // tapping item 2 does nothing, while tapping item 4 calls
                            // navigationTap first and then navigates.
                            navigationTap(item)
                            navController.navigate(item.route) {
                                // Navigating to a route already on top of the back stack reuses
                                // that entry instead of stacking a copy.
                                launchSingleTop = true
                                // Restores any state that was saved earlier for this destination.
                                restoreState = true
                            }
                        }
                    },
                    modifier = Modifier
                        .testTag(item.testTag),
                    alwaysShowLabel = true,
                    selectedContentColor = colorResource(id = R.color.color_barney),
                    unselectedContentColor = colorResource(id = R.color.color_gray_medium)
                )
            }
        }
    }
}
