/*
 * Draws a rounded Google map of fixed height for a pair of coordinates and sends taps to a
 * navigation callback. The coordinates are read from State, so a change to either one recomposes
 * the block with a new location. A remembered load flag controls the work. Until the map reports
 * that it has loaded, only the initial camera position applies. After that, each recomposition
 * moves the camera back to the location at zoom 16 and the marker appears.
 */
@file:JvmName("GeneratedGeneratedMapBlockKt")

package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.blocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun MapBlock(latitude: State<Double>, longitude: State<Double>, navigationMap: () -> Unit) {
    // Reading .value here makes MapBlock recompose when either coordinate state changes.
    val latitudeValue = latitude.value
    val longitudeValue = longitude.value
    val height = ComposeConstants.Value68.value
    val cornerRadius = ComposeConstants.Value12.value
    // Set once by onMapLoaded; the recomposition this triggers runs the camera move and adds the
    // marker.
    var isMapLoaded by remember { mutableStateOf(false) }
    // Remembered so that GoogleMap gets the same settings and properties objects on every
    // recomposition.
    val uiSettings by remember { mutableStateOf(MapUiSettings(zoomControlsEnabled = false)) }
    val properties by remember { mutableStateOf(MapProperties(mapType = MapType.NORMAL)) }
    val location = LatLng(latitudeValue, longitudeValue)
    // The initializer sets zoom 16, tilt 0 and bearing 0, and runs only when the state is first
    // remembered.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition(location, 16f, 0f, 0f)
    }
    // Keep the camera centred on the location once the map is ready.
    if (isMapLoaded) {
        cameraPositionState.move(CameraUpdateFactory.newLatLngZoom(location, 16f))
    }
    // Taps reach navigationMap through both the clickable modifier and onMapClick.
    GoogleMap(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .clickable { navigationMap() },
        cameraPositionState = cameraPositionState,
        properties = properties,
        uiSettings = uiSettings,
        onMapClick = { navigationMap() },
        onMapLoaded = { isMapLoaded = true }
    ) {
        if (isMapLoaded) {
            MarkerComposable(
                state = rememberMarkerState(position = location),
                content = `ComposableSingletons$GeneratedGeneratedMapBlockKt`.markerIcon
            )
        }
    }
}
