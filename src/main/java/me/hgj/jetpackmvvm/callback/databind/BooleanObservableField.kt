package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/**
 * A Boolean field for data binding whose get() is never null.
 */
class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    override fun get(): Boolean {
        return super.get() ?: false
    }
}
