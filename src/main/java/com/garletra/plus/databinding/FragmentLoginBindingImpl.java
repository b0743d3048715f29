/*
 * Keeps the login screen's views in step with a LoginRegisterViewModel and forwards its taps to a
 * LoginFragment.ProxyClick. Setting vm or click, or a change in one of the four observed vm
 * fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock and refreshes only the views whose bits are set. Typing in the two
 * EditTexts flows the other way, through phoneTextChanged and codeTextChanged, into vm.phone and
 * vm.code. The three tap handlers are built once and end in _internalCallbackOnClick or
 * _internalCallbackInvoke, which read mClick at tap time, so click can be swapped without a view
 * update.
 */
package com.garletra.plus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garletra.plus.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.garletra.plus.generated.callback.Function0.Listener, com.garletra.plus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The country code picker carries no binding tag and is found by its id. It lands in slot
        // 7, one past the seven tagged views 0 to 6, which is why mapBindings is asked for 8
        // slots.
        sViewsWithIds.put(R.id.ccp, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Shows vm.second; its visibility is always the opposite of mboundView5's.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Tapping it reaches click.getCode() through source id 2; it is visible only while
     * vm.showButton is true.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView5;
    /**
     * Starts login through the Function0 mCallback15 rather than a plain click listener.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeButton mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneTextChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of mboundView2 and copies its text into vm.phone; if vm or vm.phone
        // is null the text is dropped and the model is left as it was. The write fires
        // onChangeVmPhone and a rebind that sets the same text back, which
        // TextViewBindingAdapter.setText skips when the text is unchanged, so the edit does not
        // loop.
        @Override
        public void onChange() {
            // Inverse of mVm.getPhone()
            //         is mVm.getPhone().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // mVm.getPhone()
            me.hgj.jetpackmvvm.callback.databind.StringObservableField mVmPhone = null;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm
            com.garletra.plus.viewmodel.state.LoginRegisterViewModel mVm = FragmentLoginBindingImpl.this.mVm;
            // mVm.getPhone() != null
            boolean mVmPhoneJavaLangObjectNull = false;



            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmPhone = mVm.getPhone();

                mVmPhoneJavaLangObjectNull = (mVmPhone) != (null);
                if (mVmPhoneJavaLangObjectNull) {




                    mVmPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener codeTextChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip as phoneTextChanged, but from mboundView3 into vm.code.
        @Override
        public void onChange() {
            // Inverse of mVm.getCode()
            //         is mVm.getCode().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // mVm.getCode()
            me.hgj.jetpackmvvm.callback.databind.StringObservableField mVmCode = null;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm
            com.garletra.plus.viewmodel.state.LoginRegisterViewModel mVm = FragmentLoginBindingImpl.this.mVm;
            // mVm.getCode() != null
            boolean mVmCodeJavaLangObjectNull = false;



            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmCode = mVm.getCode();

                mVmCodeJavaLangObjectNull = (mVmCode) != (null);
                if (mVmCodeJavaLangObjectNull) {




                    mVmCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners
    private long mDirtyFlags = -1L;
    /**
     * Wrapped with source id 3; invoking it lands in _internalCallbackInvoke, which calls
     * click.login().
     */
    private final kotlin.jvm.functions.Function0 mCallback15;
    /**
     * Source id 1, set on mboundView1; a tap reaches click.close().
     */
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Source id 2, set on mboundView5; a tap reaches click.getCode().
     */
    private final android.view.View.OnClickListener mCallback14;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 8-slot array: tagged views go to their tag
        // index, ccp to the slot given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
            , (com.hbb20.CountryCodePicker) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so the view is left without one; the
        // same is done for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.hjq.shape.view.ShapeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.hjq.shape.view.ShapeButton) bindings[6];
        this.mboundView6.setTag(null);
        // Ties the root view to this binding so a later bind on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.garletra.plus.generated.callback.Function0(this, 3);
        mCallback13 = new com.garletra.plus.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.garletra.plus.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, since the first executeBindings hands them to the
        // views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone selects every branch in executeBindings,
                // because each branch's mask includes 0x40. The field starts at -1L, all bits set,
                // until the constructor reaches this point.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variable other than vm and click returns false so the caller knows it was not applied
     * here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.garletra.plus.BR.vm == variableId) {
            setVm((com.garletra.plus.viewmodel.state.LoginRegisterViewModel) variable);
        }
        else if (com.garletra.plus.BR.click == variableId) {
            setClick((com.garletra.plus.ui.fragment.login.LoginFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garletra.plus.viewmodel.state.LoginRegisterViewModel Vm) {
        // 0x10 is part of all four field masks in executeBindings, so a new vm causes code,
        // showButton, phone and second to be reread and their observers moved onto the new vm's
        // fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that vm changed.
        notifyPropertyChanged(com.garletra.plus.BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.garletra.plus.ui.fragment.login.LoginFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings includes 0x20; the tap handlers read mClick when a tap
            // happens, so the new click takes effect without any view update.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.garletra.plus.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow updateRegistration in executeBindings: 0 code, 1 showButton, 2 phone, 3
        // second. A true return makes the base class schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCode((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmShowButton((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeVmPhone((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmSecond((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCode(me.hgj.jetpackmvvm.callback.databind.StringObservableField VmCode, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks code dirty with 0x1; any other field id
            // returns false and triggers nothing. The three handlers below follow the same rule
            // with bits 0x2, 0x4 and 0x8.
            case com.garletra.plus.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmShowButton(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField VmShowButton, int fieldId) {
        switch (fieldId) {
            case com.garletra.plus.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmPhone(me.hgj.jetpackmvvm.callback.databind.StringObservableField VmPhone, int fieldId) {
        switch (fieldId) {
            case com.garletra.plus.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSecond(me.hgj.jetpackmvvm.callback.databind.StringObservableField VmSecond, int fieldId) {
        switch (fieldId) {
            case com.garletra.plus.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a change that arrives
        // while views are being updated sets fresh bits and gets its own pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCodeGet = null;
        int vmShowButtonViewINVISIBLEViewVISIBLE = 0;
        int vmShowButtonViewVISIBLEViewINVISIBLE = 0;
        java.lang.String vmPhoneGet = null;
        java.lang.String vmSecondGet = null;
        // vm and click are read once so the whole pass works on the same objects even if setVm or
        // setClick runs meanwhile.
        com.garletra.plus.viewmodel.state.LoginRegisterViewModel vm = mVm;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField vmCode = null;
        java.lang.Boolean vmShowButtonGet = null;
        com.garletra.plus.ui.fragment.login.LoginFragment.ProxyClick click = mClick;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField vmShowButton = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField vmPhone = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField vmSecond = null;

        // Each field mask is that field's own bit plus 0x10 (new vm) and 0x40 (full refresh); for
        // example 0x51 = 0x40 | 0x10 | 0x1 rereads vm.code. If vm or code is null, vmCodeGet stays
        // null and is passed to setText as is.
        if ((dirtyFlags & 0x51L) != 0) {
            // read vm.code
            vmCode = null;
            if ((vm) != (null)) {
                vmCode = vm.getCode();
            }
            // Moves the observer for local id 0 onto the current vmCode, dropping the one on the
            // previous field; passing null only removes it.
            updateRegistration(0, vmCode);

            if (vmCode != null) {
                // read vm.code.get()
                vmCodeGet = vmCode.get();
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // read vm.showButton
            vmShowButton = null;
            if ((vm) != (null)) {
                vmShowButton = vm.getShowButton();
            }
            updateRegistration(1, vmShowButton);

            if (vmShowButton != null) {
                // read vm.showButton.get()
                vmShowButtonGet = vmShowButton.get();
            }
            if((dirtyFlags & 0x52L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(vmShowButtonGet)) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // safeUnbox turns a null showButton into false. Example: showButton true gives
            // mboundView4 INVISIBLE and mboundView5 VISIBLE; false or null gives the reverse, so
            // exactly one of the vm.second text and the get-code button is visible.
            vmShowButtonViewINVISIBLEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmShowButtonGet)) ? (View.INVISIBLE) : (View.VISIBLE));
            vmShowButtonViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmShowButtonGet)) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // read vm.phone
            vmPhone = null;
            if ((vm) != (null)) {
                vmPhone = vm.getPhone();
            }
            updateRegistration(2, vmPhone);

            if (vmPhone != null) {
                // read vm.phone.get()
                vmPhoneGet = vmPhone.get();
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // read vm.second
            vmSecond = null;
            if ((vm) != (null)) {
                vmSecond = vm.getSecond();
            }
            updateRegistration(3, vmSecond);

            if (vmSecond != null) {
                // read vm.second.get()
                vmSecondGet = vmSecond.get();
            }
        }
        // Listeners are attached only on a full refresh (0x40); they need no later update because
        // the callback objects are final and look up mClick when fired.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
            // Only the after-change hook is set; it is the inverse listener that writes the text
            // back into vm.phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextChanged);
            this.mboundView5.setOnClickListener(mCallback14);
            // CustomBindAdapter.setOnClick takes the Function0, so a login tap arrives through
            // _internalCallbackInvoke rather than _internalCallbackOnClick.
            com.garletra.plus.data.bindadapter.CustomBindAdapter.setOnClick(this.mboundView6, mCallback15);
        }
        // Text writes reuse the read masks, so a view is touched only when its source field or vm
        // changed, or on a full refresh.
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmPhoneGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCodeGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSecondGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.mboundView4.setVisibility(vmShowButtonViewINVISIBLEViewVISIBLE);
            this.mboundView5.setVisibility(vmShowButtonViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        boolean clickLoginJavaLangObjectNull = false;
        // click
        com.garletra.plus.ui.fragment.login.LoginFragment.ProxyClick click = mClick;


        // click != null
        clickLoginJavaLangObjectNull = (click) != (null);
        // sourceId is not checked: mCallback15 is the only Function0 here, so every invoke means
        // login. A null click makes the tap do nothing, and null is returned for the Unit result.
        if (clickLoginJavaLangObjectNull) {

            click.login();
        }
        return null;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.garletra.plus.ui.fragment.login.LoginFragment.ProxyClick click = mClick;
        // click != null
        boolean clickCloseJavaLangObjectNull = false;



        // Ids match the wrappers built in the constructor: 2 is mboundView5 (getCode), 1 is
        // mboundView1 (close). Other ids do nothing, as does a null click.
        switch(sourceId) {
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.getCode();
                }
                break;
                }
            case 1: {
                // click != null
                clickCloseJavaLangObjectNull = (click) != (null);
                if (clickCloseJavaLangObjectNull) {

                    click.close();
                }
            }
        }
    }
}
