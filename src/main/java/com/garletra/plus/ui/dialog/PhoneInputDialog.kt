/*
 * Dialog that lets a logged-in user type or pick a phone number, then opens an SMS composer to
 * that number with an invite text that carries the user's code and phone. Window sizing runs in
 * init. The content view is built in onCreate only when appViewModel holds a user. Picking a
 * contact is handed off by posting a timestamp to eventViewModel.chooseContact, and updatePhone
 * writes a number into the field.
 */
package com.garletra.plus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.garletra.plus.R
import com.garletra.plus.app.appViewModel
import com.garletra.plus.app.eventViewModel
import com.garletra.plus.data.model.bean.UserInfo

class PhoneInputDialog(
    context: Context) : Dialog(context) {
    /**
     * Null until onCreate inflates the layout, so updatePhone does nothing if called before then.
     */
    private var phoneEdit: EditText? = null
    /**
     * Assigned only in onCreate when a user is present; reading it otherwise throws.
     */
    lateinit var userInfo: UserInfo

    init {
        val dialogWindow = this.window!!

        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) // 键盘弹出时平移窗口
        dialogWindow.decorView.setPadding(0, 0, 0, 0) // 去掉默认的Padding值
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val lp = dialogWindow.attributes // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
    }

    fun updatePhone(phone: String) {
        phoneEdit?.setText(phone)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a user, the dialog shows a toast and dismisses itself without setting any
        // content view.
        if (appViewModel.userInfo.value != null) {
            userInfo = appViewModel.userInfo.value!!
            setContentView(LayoutInflater.from(this.context).inflate(R.layout.dialog_phone_input, null)
                .also { view ->
                    phoneEdit = view.findViewById(R.id.phoneEdit)
                    view.findViewById<View>(R.id.phoneSubmit).setOnClickListener {
                        val input = phoneEdit?.text?.toString() ?: return@setOnClickListener
                        if (input.isEmpty()) {
                            ToastUtils.showShort("Enter phone number first!")
                            return@setOnClickListener
                        }
                        // ACTION_SENDTO with an smsto: URI targets SMS apps, and the sms_body
                        // extra pre-fills the message.
                        ActivityUtils.startActivity(Intent().apply {
                            action = Intent.ACTION_SENDTO
                            data = Uri.parse("smsto:$input")
                            putExtra("sms_body",
                                "Hi! I use this app to see location of my family and friends! Join me!  http://tracker-invite.example/LocationTrackerPlus/h5/index.html#/?code=${userInfo.code}&phone=${userInfo.phone}")
                        })
                        dismiss()
                    }

                    view.findViewById<View>(R.id.phoneChoose).setOnClickListener {
                        // The current time is posted as the value, so each tap sets a new one.
                        eventViewModel.chooseContact.value = System.currentTimeMillis()
                    }
                }
            )
        } else {
            ToastUtils.showShort("Login first!")
            dismiss()
        }
    }
}
