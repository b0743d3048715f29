/*
 * Wraps every observer so that it only sees values set after it subscribed. setValue counts
 * versions, and fresh records that count at subscription time.
 */
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for events: an observer only gets values set after it subscribed, and null is never
 * delivered.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, fresh(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(fresh(observer))
    }

    private fun fresh(observer: Observer<in T>): Observer<T> {
        val start = version
        // Example: subscribing at version 3 gives start 3. LiveData's replay of the current value
        // is dropped because 3 > 3 is false, and the next setValue, at version 4, is delivered.
        return Observer { if (version > start && it != null) observer.onChanged(it) }
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observe(activity, observer)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        // Tied to the view lifecycle, so call this only once the fragment's view exists.
        observe(fragment.viewLifecycleOwner, observer)
    }
}
