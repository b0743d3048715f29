/*
 * Chains the platform date dialog into the time dialog. Confirming a date opens the time picker,
 * and only confirming that picker calls the listener with all five values. Cancelling either
 * dialog ends the chain without a call.
 */
package com.garletra.plus.app.weight.datetimepicker

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.fragment.app.FragmentActivity
import java.util.Calendar

/**
 * Picks a date, then a time, with the platform dialogs; the listener gets year, month (0-based),
 * day, hour and minute.
 */
class DateTimePicker private constructor(private val builder: Builder) {

    fun show() {
        val initial = builder.calendar
        // Both dialogs start from builder.calendar, and the time picker uses the 24-hour clock.
        DatePickerDialog(builder.activity, { _, year, month, day ->
            TimePickerDialog(builder.activity, { _, hour, minute ->
                builder.listener?.invoke(year, month, day, hour, minute)
            }, initial.get(Calendar.HOUR_OF_DAY), initial.get(Calendar.MINUTE), true).show()
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH)).show()
    }

    class Builder(val activity: FragmentActivity) {
        internal var listener: ((Int, Int, Int, Int, Int) -> Unit)? = null
        /**
         * Defaults to the current time at the moment the Builder is created.
         */
        internal var calendar: Calendar = Calendar.getInstance()

        fun onDateTimeSetListener(listener: (year: Int, month: Int, day: Int, hour: Int, minute: Int) -> Unit): Builder {
            this.listener = listener
            return this
        }

        fun initialValues(calendar: Calendar): Builder {
            this.calendar = calendar
            return this
        }

        fun build() = DateTimePicker(this)
    }
}
