/*
 * Keeps a service in the foreground with a minimum-importance notification while geolocation
 * detection runs, and is driven by intent actions rather than by binding. The companion methods
 * send a start or stop action to the service through startService. onStartCommand then either
 * posts the notification and enters the foreground, or leaves the foreground and stops itself.
 */
package com.garletra.plus.app.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.blankj.utilcode.util.NotificationUtils
import com.garletra.plus.R
import com.garletra.plus.ui.activity.MainActivity

class LocationForegroundService : Service() {

    companion object {
        private const val ACTION_START = "com.garletra.plus.action.ENABLE"
        private const val ACTION_STOP = "com.garletra.plus.action.DISABLE"

        fun startService(context: Context) {
            Intent(context, LocationForegroundService::class.java).apply {
                action = ACTION_START
                context.startService(this)
            }
        }

        /**
         * Stopping also goes through startService: the service stops itself when onStartCommand
         * receives ACTION_STOP.
         */
        fun stopService(context: Context) {
            Intent(context, LocationForegroundService::class.java).apply {
                action = ACTION_STOP
                context.startService(this)
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Leaves the foreground state, removes the notification and stops the service.
        if (ACTION_STOP == intent?.action) {
            stopForeground(true)
            stopSelf()
        } else if (ACTION_START == intent?.action) {
            // The app's uid is used as the notification id. The channel uses the package name as
            // both its id and its name, at minimum importance.
            startForeground(
                applicationInfo.uid,
                NotificationUtils.getNotification(
                    NotificationUtils.ChannelConfig(
                        packageName,
                        packageName,
                        NotificationManager.IMPORTANCE_MIN
                    )
                ) {
                    it.setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(
                            "Geolocation detection running."
                        )
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setVibrate(null)
                        .setSound(null)
                        .setLights(0, 0, 0)
                        .setContentIntent(
                            PendingIntent.getActivity(
                                this,
                                0,
                                Intent(this, MainActivity::class.java),
                                PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .setAutoCancel(false)
                }
            )
        }
        // START_STICKY asks the system to recreate the service after it is killed. That restart
        // delivers a null intent, which matches neither action, so onStartCommand does nothing on
        // it.
        return START_STICKY
    }
}
