/*
 * Runs the home screen: it wires the layout's click handler to navigation, fills the member card
 * from the logged-in user and the cached last location, and feeds device positions to
 * RequestHomeViewModel as "latitude,longitude" strings. Location work starts in lazyLoadData,
 * sometimes after a one-time explanation dialog. It then passes through permission-checked calls
 * that reach requestLastLocation, then requestLocation, then startLocationUpdates. Updates from
 * the GPS and network providers share one listener, which is removed when the view is destroyed.
 * Login events and report results redraw the card through showMe.
 */
package com.garletra.plus.ui.fragment.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.viewModels
import com.garletra.plus.R
import com.garletra.plus.app.appViewModel
import com.garletra.plus.app.base.BaseFragment
import com.garletra.plus.app.eventViewModel
import com.garletra.plus.app.ext.showMessage
import com.garletra.plus.app.util.CacheUtil
import com.garletra.plus.databinding.FragmentHomeBinding
import com.garletra.plus.viewmodel.request.RequestHomeViewModel
import com.garletra.plus.viewmodel.state.HomeViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import permissions.dispatcher.PermissionRequest

/**
 * Lint's missing-permission check is silenced for the whole class; the location calls are reached
 * through the permission-checked entry points.
 */
@SuppressLint("MissingPermission")
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    private val requestHomeViewModel: RequestHomeViewModel by viewModels()
    /**
     * Lazy because mActivity is needed to look up the service.
     */
    private val locationManager by lazy { mActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    private val locationListener = LocationListener { reportLocation(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed for the fragment's whole life, so a purchase finished on the recharge screen is
        // acknowledged once home shows again.
        eventViewModel.acknowledgementDialogEvent.observe(this) {
            showMessage("Thank you! Your purchase has been confirmed.")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        showMe()
    }

    override fun lazyLoadData() {
        // When this returns true the dialog appears first; pressing its button stores false, so
        // later loads go straight to the permission check.
        if (CacheUtil.neverShowLocationDialog()) {
            // 首次定位前说明为何需要位置权限
            val view = layoutInflater.inflate(R.layout.dialog_permission_remind, null)
            val dialog = AlertDialog.Builder(mActivity).setView(view).setCancelable(false).show()
            view.findViewById<TextView>(R.id.tv_message).text = getString(R.string.permission_rationale_location)
            view.findViewById<View>(R.id.understand).setOnClickListener {
                CacheUtil.neverShowLocationDialog(false)
                dialog.dismiss()
                requestLastLocationWithPermissionCheck()
            }
        } else {
            requestLastLocationWithPermissionCheck()
        }
    }

    override fun createObserver() {
        eventViewModel.loginEvent.observeInFragment(this) { showMe() }
        // Calls requestLocation directly; the updates it may start still go through the permission
        // check.
        eventViewModel.requestLocation.observeInFragment(this) { requestLocation() }
        requestHomeViewModel.locationResult.observe(viewLifecycleOwner) { showMe() }
    }

    override fun onDestroyView() {
        locationManager.removeUpdates(locationListener)
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the two-argument overload so the pending permission-checked call can
        // proceed or report denial.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The "Me" card: the logged-in phone (or "Me") and the cached last location.
     */
    private fun showMe() {
        val user = appViewModel.userInfo.value
        // Shows the phone only when logged in and the user value is present; otherwise the card
        // reads "Me".
        mDatabind.homeMemberName.text = if (CacheUtil.isLogin() && user != null) user.phone else "Me"
        val lastLocation = CacheUtil.getLastLocation()
        // With no cached location both lines are blank.
        mDatabind.homeMemberAddress.text = lastLocation?.address ?: ""
        mDatabind.homeMemberTime.text = lastLocation?.date ?: ""
    }

    private fun reportLocation(location: Location) {
        // Example: latitude 1.5 and longitude 2.25 are sent as "1.5,2.25".
        requestHomeViewModel.reportLocation("${location.latitude},${location.longitude}")
    }

    fun requestLastLocation() {
        // Only enabled providers are asked; those with no stored fix are dropped and the newest
        // wins, so a fix at time 5000 beats one at 1000. With no fix nothing is reported, yet the
        // request below still runs.
        locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { reportLocation(it) }
        requestLocationWithPermissionCheck()
    }

    fun requestLocation() {
        // Updates start only when location is on; the settings path starts none itself.
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            startLocationUpdatesWithPermissionCheck()
        } else {
            // 定位服务未开启，请用户去设置中开启；结果 99012 由 MainActivity 处理
            AlertDialog.Builder(mActivity)
                .setMessage("Location services are off. Please turn them on to share your location.")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    mActivity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 99012)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    fun startLocationUpdates() {
        // Each enabled provider reports at most every 60 seconds, with no minimum distance; both
        // can deliver to the same listener.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
            .forEach { locationManager.requestLocationUpdates(it, 60_000L, 0f, locationListener) }
    }

    fun showRationaleForLocation(request: PermissionRequest) {
        AlertDialog.Builder(mActivity)
            .setMessage(R.string.permission_rationale_location)
            .setPositiveButton(R.string.button_allow) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.button_deny) { _, _ -> request.cancel() }
            .setCancelable(false)
            .show()
    }

    fun onLocationDenied() {
        showMessage(getString(R.string.location_permission_denied))
    }

    fun onLocationNeverAskAgain() {
        showMessage(getString(R.string.permission_location_never_ask_again))
    }

    inner class ProxyClick {
        fun mine() {
            // Each action navigates from this fragment's controller; FragmentHomeBindingImpl calls
            // these by listener id 1 to 4.
            nav().navigateAction(R.id.action_to_mineFragment)
        }

        fun recharge() {
            nav().navigateAction(R.id.action_to_rechargeFragment)
        }

        fun member() {
            nav().navigateAction(R.id.action_to_memberFragment)
        }

        //我的轨迹
        fun route() {
            nav().navigateAction(R.id.action_to_locationFragment)
        }
    }
}
