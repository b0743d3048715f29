/*
 * Permission gate for three HomeFragment location actions, each asking for fine and coarse
 * location under its own request code: 0, 1 or 2. Each WithPermissionCheck function runs its
 * action at once if both permissions are held. Otherwise it either gives showRationaleForLocation
 * a PermissionRequest object that can re-issue the request, or asks the system directly. The
 * answer comes back through onRequestPermissionsResult, which runs the action on a grant and
 * otherwise reports denial or never-ask-again. JvmName gives Java callers a class with this name.
 */
@file:JvmName("HomeFragmentPermissionsDispatcher")

package com.garletra.plus.ui.fragment.home

import permissions.dispatcher.PermissionUtils

internal const val REQUEST_REQUESTLASTLOCATION = 0

/**
 * All three arrays hold the same two permissions, so only the request code tells the actions apart
 * when results return.
 */
internal val PERMISSION_REQUESTLASTLOCATION = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

internal const val REQUEST_REQUESTLOCATION = 1

internal val PERMISSION_REQUESTLOCATION = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

internal const val REQUEST_STARTLOCATIONUPDATES = 2

internal val PERMISSION_STARTLOCATIONUPDATES = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

fun HomeFragment.startLocationUpdatesWithPermissionCheck() {
    // Both permissions must already be granted to skip the request.
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_STARTLOCATIONUPDATES)) {
        startLocationUpdates()
    } else {
        // When the platform advises a rationale, the fragment explains first, and the request
        // waits for proceed or cancel.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTLOCATIONUPDATES)) {
            showRationaleForLocation(HomeFragmentStartLocationUpdatesPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_STARTLOCATIONUPDATES, REQUEST_STARTLOCATIONUPDATES)
        }
    }
}

fun HomeFragment.requestLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUESTLOCATION)) {
        requestLocation()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATION)) {
            showRationaleForLocation(HomeFragmentRequestLocationPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION)
        }
    }
}

fun HomeFragment.requestLastLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUESTLASTLOCATION)) {
        requestLastLocation()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLASTLOCATION)) {
            showRationaleForLocation(HomeFragmentRequestLastLocationPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_REQUESTLASTLOCATION, REQUEST_REQUESTLASTLOCATION)
        }
    }
}

/**
 * This must receive the results for codes 0 to 2; any other code is ignored. Every grant result
 * must be a grant for the action to run.
 */
fun HomeFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTLASTLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestLastLocation()
            } else {
                // If no rationale is advised after a refusal, the user chose not to be asked
                // again, so that case gets its own callback.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLASTLOCATION)) {
                    onLocationNeverAskAgain()
                } else {
                    onLocationDenied()
                }
            }
        }
        REQUEST_REQUESTLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestLocation()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATION)) {
                    onLocationNeverAskAgain()
                } else {
                    onLocationDenied()
                }
            }
        }
        REQUEST_STARTLOCATIONUPDATES -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startLocationUpdates()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STARTLOCATIONUPDATES)) {
                    onLocationNeverAskAgain()
                } else {
                    onLocationDenied()
                }
            }
        }
    }
}
