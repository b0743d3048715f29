package com.garletra.plus.ui.fragment.home

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * Holds the fragment weakly so a pending rationale does not keep it alive. Both calls do nothing
 * once it is gone.
 */
internal class HomeFragmentRequestLocationPermissionRequest(target: HomeFragment) : PermissionRequest {
    private val weakTarget: WeakReference<HomeFragment> = WeakReference(target)

    /**
     * Code 1 must equal REQUEST_REQUESTLOCATION.
     */
    override fun proceed() {
        val target = weakTarget.get() ?: return
        // request code of requestLocation
        target.requestPermissions(PERMISSION_REQUESTLOCATION, 1)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onLocationDenied()
    }
}
