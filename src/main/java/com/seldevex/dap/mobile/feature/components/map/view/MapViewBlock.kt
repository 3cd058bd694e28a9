/*
 * Renders a fixed-height Google map that marks one given point and a set of user locations, or a
 * placeholder with a dismissible error snackbar when Google Play Services is not available.
 * MapViewBlock reads its inputs as Compose State objects, sets the starting camera from the given
 * point, and waits for the map's load callback before drawing markers or moving the camera. That
 * callback flips one shared flag, which both gates the marker content and starts a one-time
 * effect. The effect fits the camera to all markers and then, when requested, zooms back to the
 * given point. MarkerUserBlock draws each user location as a status-colored pin whose info window
 * shows a name and a star rating.
 */
package com.seldevex.dap.mobile.feature.components.map.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerInfoWindow
import com.google.maps.android.compose.rememberUpdatedMarkerState
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.LocationStatus
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserLocationData
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.SnackbarContent
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.sheets.RatingBar
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Inputs are State objects read through .value, so composition and the effect each see the values
 * current at the moment they read them.
 */
@Composable
fun MapViewBlock(
    latitude: State<Double>,
    longitude: State<Double>,
    moveCamera: State<Boolean>,
    clientLocation: State<Coordinates>,
    locations: State<List<UserLocationData>>,
) {
    // Fallback position used when no coordinate is given
    val defaultLat = latitude.value.takeIf { it != 0.0 } ?: 55.7522

    // A zero value counts as unset, and each axis falls back on its own: latitude 0.0 with
    // longitude 48.1 keeps 48.1 but replaces the latitude with the fixed fallback.
    val defaultLong = longitude.value.takeIf { it != 0.0 } ?: 37.6156

    // The placeholder box and the map use the same height, so the block takes the same space
    // whether or not the map can be shown.
    val mapHeight = Dp(ComposeConstants.Value312.value)

    val context = LocalContext.current

    // Checked once per context, not on every recomposition; any result other than SUCCESS takes
    // the placeholder path.
    val isGooglePlayServicesAvailable = remember(context) {
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    var uiSettings by remember { mutableStateOf(MapUiSettings()) }

    var mapProperties by remember { mutableStateOf(MapProperties(mapType = MapType.NORMAL)) }

    val locationObject = LatLng(defaultLat, defaultLong)
    // The saver restores the camera across configuration changes, and init runs only on first
    // creation, so later changes to latitude or longitude recenter the camera only through the
    // moveCamera step below.
    val cameraPositionState = rememberSaveable(
        saver = CameraPositionState.Saver,
        init = {
            CameraPositionState().apply {
                this.position = CameraPosition.fromLatLngZoom(
                    locationObject,
                    14f
                )
            }
        }
    )

    if (!isGooglePlayServicesAvailable) {
        // Held with remember, not rememberSaveable, so a closed snackbar shows again after the
        // activity is recreated.
        val showErrorSnackBar = remember { mutableStateOf(true) }
        val content = context.getString(R.string.map_unavailable)

        // The empty box only reserves the map's height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(mapHeight),
        )

        if (showErrorSnackBar.value) {
            SnackbarContent(
                message = content,
                state = SnackbarState.Error,
                onClose = { showErrorSnackBar.value = false },
            )
        }
    } else {
        // Set by onMapLoaded; it gates the markers and the camera effect, since a bounds update
        // needs the map's laid-out size.
        val showMap = remember { mutableStateOf(false) }

        // These moves run once when the map has loaded, not on each recomposition.
        LaunchedEffect(showMap.value) {
        if (showMap.value) {
            // The client location is always the first entry, so the list holds at least one point
            // even when locations is empty.
            val markerCoordinates = mutableListOf<LatLng>().apply {
                this.add(
                    LatLng(
                        clientLocation.value.latitude,
                        clientLocation.value.longitude
                    )
                )

                locations.value.forEach {
                    // Missing coordinates become 0.0 here, which makes hasZeroCoordinates true
                    // below and skips the bounds fit for the whole list.
                    val locationLat = it.latitude ?: 0.0
                    val locationLong = it.longitude ?: 0.0
                    this.add(LatLng(locationLat, locationLong))
                }
            }

            // Bounds are fitted only when every marker has both coordinates set
            val hasZeroCoordinates = markerCoordinates.any { it.latitude == 0.0 || it.longitude == 0.0 }

            // Example: client at (48.1, 11.5) plus one user with a null longitude gives a point
            // with longitude 0.0, so no bounds move happens and the camera keeps its saved or
            // initial position.
            if (markerCoordinates.isNotEmpty() && !hasZeroCoordinates) {
                val latLngBounds = LatLngBounds.Builder().apply {
                    markerCoordinates.forEach { include(it) }
                }.build()

                // Padding 0 lets the outermost markers sit on the map's edge.
                cameraPositionState.move(
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBounds,
                        0
                    )
                )
            }

            // Runs after the bounds move, so when both apply the final view is the given point at
            // zoom 14, not the fitted bounds.
            if (moveCamera.value) {
                // Checks the raw inputs rather than the fallback values, so this step never zooms
                // to the fallback point.
                if (latitude.value != 0.0 && longitude.value != 0.0) {
                    cameraPositionState.move(
                        CameraUpdateFactory.newLatLngZoom(
                            locationObject,
                            14f
                        )
                    )
                }
            }
        }
        }

        // When onMapLoaded sets the shared flag, the content lambda recomposes to add markers and
        // the effect keyed on that flag relaunches.
        GoogleMap(
            modifier = Modifier
                .fillMaxWidth()
                .height(mapHeight),
            cameraPositionState = cameraPositionState,
            properties = mapProperties,
            uiSettings = uiSettings,
            onMapLoaded = {
                showMap.value = true
            }
        ) {
            if (showMap.value) {
                // Small red dot at locationObject, which is the fallback point when the inputs are
                // zero.
                MarkerComposable(
                    state = rememberUpdatedMarkerState(position = locationObject)
                ) {
                    Box(
                        modifier = Modifier
                            .size(Dp(ComposeConstants.Value8.value))
                            .background(Color.Red, shape = CircleShape)
                    )
                }

                // One pin per entry, so duplicate entries give overlapping pins.
                locations.value.forEach {
                    MarkerUserBlock(
                        it
                    )
                }
            }
        }
    }
}

/**
 * Draws one user location as a pin whose icon reflects availability, with an info window showing
 * the user's name and star rating.
 */
@Composable
private fun MarkerUserBlock(
    locationData: UserLocationData
) {
    val cornerForBackground = Dp(ComposeConstants.Value4.value)

    val paddingForContent = Dp(ComposeConstants.Value8.value)

    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)

    // Null coordinates place the pin at 0.0 on that axis instead of skipping it.
    val locationObject = LatLng(locationData.latitude ?: 0.0, locationData.longitude ?: 0.0)
    // rememberUpdatedMarkerState keeps the marker position in step with locationObject on
    // recomposition.
    val markerState = rememberUpdatedMarkerState(position = locationObject)

    // Only NOT_AVAILABLE gets the red icon; any other status value shows green.
    val iconMode = if (locationData.status == LocationStatus.NOT_AVAILABLE) {
        BitmapDescriptorFactory.fromResource(R.drawable.bxs_marker_red)
    } else {
        BitmapDescriptorFactory.fromResource(R.drawable.bxs_marker_green)
    }

    // The whole locationData is attached as the marker tag, so marker handlers can read back which
    // user a pin belongs to.
    MarkerInfoWindow(
        state = markerState,
        icon = iconMode,
        tag = locationData
    ) {
        Column(
            modifier = Modifier
                .background(Color.Black, shape = RoundedCornerShape(cornerForBackground)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextContent(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = paddingForContent)
                    .padding(top = paddingForContent, bottom = paddingForContent),
                textState = TextState.SiriusTextFieldsSmall,
                alignState = AlignState.Center,
                text = locationData.fullName,
                textColor = textColor
            )

            // starCount is converted to Float for the bar, and cornerForBackground is reused as
            // the spacing between stars.
            RatingBar(
                modifier = Modifier
                    .padding(horizontal = paddingForContent)
                    .padding(bottom = paddingForContent),
                ratingStars = locationData.starCount.toFloat(),
                space = cornerForBackground
            )
        }
    }
}
