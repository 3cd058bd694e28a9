/*
 * Renders a rounded, fixed-height map preview of the given coordinates, and any tap on it calls
 * navigationMap. Play services availability decides which branch is drawn. Without it, the block
 * shows an empty clickable box of the same shape plus a dismissible error snackbar. With it, the
 * block shows a GoogleMap whose camera survives recreation, and the camera recenter and the pin
 * marker wait until the map reports it has loaded.
 */
package com.seldevex.dap.mobile.feature.components.map.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.saveable.rememberSaveable

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.rememberUpdatedMarkerState
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MapBlock(
    latitude: State<Double>,
    longitude: State<Double>,
    navigationMap: () -> Unit
) {
    // Reading both State values here subscribes this composable to them, so a coordinate change
    // recomposes it with a new location.
    val lat = latitude.value
    val lon = longitude.value

    val mapHeight = Dp(ComposeConstants.Value68.value)
    val mapRound = Dp(ComposeConstants.Value12.value)

    val context = LocalContext.current
    // Keyed on context, so the availability check reruns only when the context changes, not on
    // every recomposition.
    val hasGmsServices = remember(context) {
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    val googleMapUi = remember {
        mutableStateOf(
            MapUiSettings(
                zoomControlsEnabled = false
            )
        )
    }

    val googleMapProperties = remember {
        mutableStateOf(
            MapProperties(
                mapType = MapType.NORMAL
            )
        )
    }

    val location = LatLng(lat, lon)
    // The initial camera, zoom 16 on the first location, is built only once and restored through
    // the saver after recreation; later coordinate changes reach it only through the move below.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(location, 16f)
        }
    }

    if (!hasGmsServices) {
        // Starts visible and stays hidden once closed, until this composable leaves and re-enters
        // the composition.
        val isSnackbarShown = remember { mutableStateOf(true) }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(mapHeight)
                .clip(RoundedCornerShape(mapRound))
                .clickable { navigationMap() }
        )
        if (isSnackbarShown.value) {
            SnackbarContent(
                message = context.getString(R.string.map_unavailable),
                state = SnackbarState.Error,
                onClose = {
                    isSnackbarShown.value = false
                }
            )
        }
    } else {
        val isLoading = remember { mutableStateOf(false) }
        // Once loaded, every recomposition snaps the camera to the current location at zoom 16,
        // for example right after latitude changes.
        if (isLoading.value) {
            cameraPositionState.move(CameraUpdateFactory.newLatLngZoom(location, 16f))
        }
        GoogleMap(
            modifier = Modifier
                .fillMaxWidth()
                .height(mapHeight)
                .clip(RoundedCornerShape(mapRound))
                .clickable { navigationMap() },
            uiSettings = googleMapUi.value,
            properties = googleMapProperties.value,
            onMapClick = { navigationMap() },
            onMapLoaded = { isLoading.value = true },
            cameraPositionState = cameraPositionState
        ) {
            // The pin is added only after load, and rememberUpdatedMarkerState keeps its position
            // in step with location.
            if (isLoading.value) {
                MarkerComposable(
                    state = rememberUpdatedMarkerState(position = location),
                    content = ComposableSingletonsMapBlock.mapPin,
                )
            }
        }
    }
}
