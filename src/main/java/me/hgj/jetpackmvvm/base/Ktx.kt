package me.hgj.jetpackmvvm.base

import android.app.Application

/**
 * The application, set by the app at start.
 */
lateinit var appContext: Application
