/*
 * Draws a fixed-height Google map with a marker for the viewer's own position and one marker per
 * other user location. MapViewBlock reads its Compose State inputs and keeps a camera state and a
 * loaded flag. Once the map reports that it has loaded, each recomposition fits the camera around
 * the client point and the user points. If asked, it then recentres on the viewer, and it draws
 * the markers. MarkerUserBlock draws one user's marker and shows the user's name and star rating
 * in an info window.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerInfoWindow
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.LocationStatus
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserLocationData
import com.seldevex.dap.mobile.uikit.sheets.StarsBlock
import com.seldevex.dap.mobile.uikit.texts.TextWithKey
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import geo.GeoPoint

@Composable
fun MapViewBlock(
    latitude: State<Double>,
    longitude: State<Double>,
    moveCamera: State<Boolean>,
    clientLocation: State<GeoPoint>,
    locations: State<List<UserLocationData>>
) {
    // A coordinate of exactly 0.0 counts as unknown, and each axis falls back on its own: latitude
    // 0.0 with longitude 30.0 gives the fallback latitude with longitude 30.0.
    val selfLatitude = if (latitude.value == 0.0) null else latitude.value
    val selfLongitude = if (longitude.value == 0.0) null else longitude.value
    // Fallback map centre while no location is known
    val mapLatitude = selfLatitude ?: 55.7522
    val mapLongitude = selfLongitude ?: 37.6156
    val mapSize = ComposeConstants.Value312.value

    // Only onMapLoaded sets this to true. Camera moves and markers wait for it because a bounds
    // camera update needs the map to have been laid out.
    val finishedLoading = remember { mutableStateOf(false) }
    val uiSettingsState = remember {
        mutableStateOf(MapUiSettings())
    }
    val propertiesState = remember {
        mutableStateOf(MapProperties(mapType = MapType.NORMAL))
    }

    val position = LatLng(mapLatitude, mapLongitude)
    val defaultZoom = 14f
    // The initializer applies only on first composition, so later changes to latitude or longitude
    // move the camera only through the explicit moves below.
    val cameraPositionState = rememberCameraPositionState {
        this.position = CameraPosition(position, defaultZoom, 0f, 0f)
    }

    if (finishedLoading.value) {
        // The client point goes in first. A null coordinate on a user location becomes 0.0, which
        // then stops the bounds fit below.
        val points = mutableListOf<LatLng>()
        points.add(LatLng(clientLocation.value.latitude, clientLocation.value.longitude))
        locations.value.forEach {
            points.add(LatLng(it.latitude ?: .0, it.longitude ?: .0))
        }
        // Bounds are only fitted when every point has both coordinates set
        if (points.isNotEmpty() && !(points.any { it.longitude == .0 || it.latitude == .0 })) {
            val bounds = points
                .fold(LatLngBounds.builder()) { builder, point -> builder.include(point) }
                .build()
            // Padding 0 puts the outermost points on the map edge. The move is instant and repeats
            // on every recomposition while the map is loaded.
            cameraPositionState.move(CameraUpdateFactory.newLatLngBounds(bounds, 0))
        }
        // This runs after the bounds fit, so when moveCamera is true and both own coordinates are
        // non-zero, the recentre at zoom 14 replaces the fitted view.
        if (moveCamera.value && latitude.value != 0.0 && longitude.value != 0.0) {
            cameraPositionState.move(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(latitude.value, longitude.value),
                    defaultZoom
                )
            )
        }
    }

    GoogleMap(
        modifier = Modifier
            .fillMaxWidth()
            .height(mapSize),
        cameraPositionState = cameraPositionState,
        uiSettings = uiSettingsState.value,
        properties = propertiesState.value,
        onMapLoaded = { finishedLoading.value = true }
    ) {
        // Until the map has loaded, no markers are placed.
        if (!finishedLoading.value) return@GoogleMap
        // The marker state is created once and its position follows the current own location.
        val state = rememberMarkerState(position = LatLng(mapLatitude, mapLongitude))
        state.position = LatLng(mapLatitude, mapLongitude)
        MarkerComposable(
            state = state
        ) {
            Icon(
                imageVector = Icons.Filled.LocationOn,
                contentDescription = null
            )
        }
        // Markers are keyed by position in the list, so each entry gets its own remembered marker
        // state inside MarkerUserBlock.
        for (location in locations.value) {
            MarkerUserBlock(location)
        }
    }
}

/**
 * Places one marker for a user location. Its icon depends on the status, and a black rounded box
 * with the full name and stars is shown as its info window.
 */
@Composable
fun MarkerUserBlock(
    location: UserLocationData
) {
    val bottomPadding = ComposeConstants.Value4.value
    val horizontalPadding = ComposeConstants.Value8.value

    // The resolved colour integer is passed to TextWithKey so the name stays readable on the black
    // background.
    val color = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_white_100
    )

    // The remembered state keeps the same marker across recompositions, and the position is
    // written again each time so the marker follows updated coordinates. Null coordinates place
    // the marker at 0,0.
    MarkerInfoWindow(
        state = rememberMarkerState(
            position = LatLng(location.latitude ?: .0, location.longitude ?: .0)
        ).also { it.position = LatLng(location.latitude ?: .0, location.longitude ?: .0) },
        icon = when (location.status) {
            // Only NOT_AVAILABLE gets the green marker drawable, and every other status uses the
            // map pin drawable.
            LocationStatus.NOT_AVAILABLE -> BitmapDescriptorFactory.fromResource(R.drawable.bxs_marker_green)
            else -> BitmapDescriptorFactory.fromResource(R.drawable.bxs_map_pin)
        },
        tag = location
    ) {
        // The corner radius reuses the small bottom spacing value.
        Column(
            modifier = Modifier.background(
                color = Color.Black,
                shape = RoundedCornerShape(bottomPadding)
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            TextWithKey(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = horizontalPadding)
                    .padding(top = horizontalPadding, bottom = horizontalPadding),
                textState = TextState.SiriusTextFieldsSmall,
                alignState = AlignState.Center,
                textValue = location.fullName,
                textColor = color
            )
            // starCount is converted to Float for filledStars. The star size reuses the same small
            // value as the corner radius.
            StarsBlock(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .padding(bottom = horizontalPadding),
                filledStars = location.starCount.toFloat(),
                starSize = bottomPadding
            )
        }
    }
}
