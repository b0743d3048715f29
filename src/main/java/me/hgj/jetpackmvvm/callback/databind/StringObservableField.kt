package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/**
 * A String field for data binding whose get() is never null.
 */
class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String {
        return super.get() ?: ""
    }
}
