/*
 * Rationale continuation for the location request: proceed asks the system again under code 1, and
 * cancel reports denial. With the fragment held weakly, both do nothing once it is gone.
 */
package com.garletra.plus.ui.fragment.home

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class HomeFragmentRequestLocationPermissionRequest(target: HomeFragment) : PermissionRequest {
    private val weakTarget: WeakReference<HomeFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onLocationDenied()
    }
}
