/*
 * Hosts the main navigation screen. On any destination other than home, the back button navigates
 * up; on home it needs a second press within two seconds to finish. Events from the shared
 * eventViewModel drive the screen: a pending jump event is handled once and then cleared, and a
 * choose-contact event opens the contacts picker, whose chosen number is posted back without
 * spaces. The activity starts the location foreground service when its view is set up and stops it
 * in onDestroy, and it passes resume, pause and destroy on to the banner ad.
 */
package com.garletra.plus.ui.activity

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.Navigation
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.ads.AdRequest
import com.gyf.immersionbar.ImmersionBar
import com.garletra.plus.R
import com.garletra.plus.app.base.BaseActivity
import com.garletra.plus.app.eventViewModel
import com.garletra.plus.app.util.LocationForegroundService
import com.garletra.plus.databinding.ActivityMainBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MainActivity : BaseActivity< BaseViewModel,ActivityMainBinding>() {
    /**
     * Time of the last back press that showed the exit toast. Zero means there has been none yet,
     * so the first press on home always shows the toast.
     */
    private var exitTime: Long = 0
    private var pickContactLauncher: ActivityResultLauncher<Intent>? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = Navigation.findNavController(this@MainActivity, R.id.host_fragment)
                if (navController.currentDestination != null && navController.currentDestination!!.id != R.id.navigation_home) {
                    navController.navigateUp()
                } else if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtils.showShort("Press back again to exit")
                    exitTime = System.currentTimeMillis()
                } else {
                    finish()
                }
            }
        })
        // Handles any jump event that is already pending when the view is set up, not only ones
        // that arrive later through the observer.
        jumpAction()
        // The chooseContact observer launches this through a nullable reference, so a launch that
        // comes before registration is skipped silently. The callback acts only when the result
        // carries an intent with a data URI.
        pickContactLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            activityResultRegistry, { result: ActivityResult ->
                val intent = result.data
                if (intent != null) {
                    intent.data?.let {
                        val cursor: Cursor? =
                            contentResolver.query(it, null, null, null, null)
                        // use closes the cursor after the first row has been read. An empty result
                        // posts nothing.
                        cursor?.use {
                            if (cursor.moveToFirst()) {
                                val contactPhoneNumber: String
                                val mobileNoColumnIndex: Int =
                                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                // A missing column (-1) gives an empty number. A non-empty number
                                // such as "12 34 56" is posted as "123456", but the local value
                                // keeps its spaces.
                                contactPhoneNumber = if (mobileNoColumnIndex != -1) {
                                    cursor.getString(mobileNoColumnIndex)
                                        .also {
                                            if (it.isNotEmpty()) {
                                                eventViewModel.chooseContactResult.value = it.replace(" ","")
                                            }
                                        }
                                } else {
                                    ""
                                }
                                val contactName: String
                                val displayNameColumnIndex: Int =
                                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                                contactName = if (displayNameColumnIndex != -1) {
                                    cursor.getString(displayNameColumnIndex)
                                } else {
                                    ""
                                }
                                Log.e("TAG", "$contactName:$contactPhoneNumber")
                            }
                        }
                    }
                }
            })
      // Paired with stopService in onDestroy.
      LocationForegroundService.startService(this)
      mDatabind.adView.loadAd(AdRequest.Builder().build())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that getIntent returns the latest one. The jump itself is
        // read from eventViewModel, not from the intent.
        setIntent(intent)
        jumpAction()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.adView.resume()
    }

    override fun onPause() {
        // The ad is paused before super.onPause and destroyed before super.onDestroy.
        mDatabind.adView.pause()
        super.onPause()
    }

    override fun onDestroy() {
        mDatabind.adView.destroy()
        LocationForegroundService.stopService(this)
        super.onDestroy()
    }

    override fun createObserver() {
        eventViewModel.jumpEvent.observeInActivity(this) {
            jumpAction()
        }
        eventViewModel.chooseContact.observeInActivity(this) {
            pickContactLauncher?.launch(
                Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                )
            )
        }
    }

    private fun jumpAction() {
        // Every action falls into else and shows the unsupported toast. The value is then set to
        // null so the same event is not handled a second time, whether from initView, onNewIntent
        // or the observer.
        eventViewModel.jumpEvent.value?.let{
            when(it.action) {
                else -> ToastUtils.showShort("UnSupport Action Type: ${it.action}，Pls Upgrade App!")
            }
            eventViewModel.jumpEvent.value = null
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with this request code are handled. RESULT_OK posts the current time to
        // requestLocation, so the value differs on each success. RESULT_CANCELED shows a toast,
        // and any other result code is ignored.
        if (requestCode == 99012) {
            when (resultCode) {
                Activity.RESULT_OK -> eventViewModel.requestLocation.value =
                    System.currentTimeMillis()

                Activity.RESULT_CANCELED -> ToastUtils.showShort("Location not enabled,user cancelled.")
            }
        }
    }
}
