/*
 * Binds the fragment_mine views to a LoginRegisterViewModel and a click handler. Setters and
 * observed changes set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits, recomputes visibility and text from vm.userInfo only when the
 * matching bits are set, attaches the click listeners after a full invalidation, and then runs the
 * header's bindings. Taps go through five OnClickListener objects that report a source id back to
 * _internalCallbackOnClick, which reads mClick at tap time.
 */
package com.garletra.plus.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentMineBindingImpl extends FragmentMineBinding implements com.garletra.plus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots for bound views; slot 10 is filled by the include_header layout found
        // inside the root view at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {10},
            new int[] {com.garletra.plus.R.layout.include_header});
        // No view is looked up by id alone; each bound view is reached through its slot index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 for vm.userInfo and 1 for the header,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.garletra.plus.databinding.IncludeHeaderBinding) bindings[10]
            );
        // Registers the header as a child binding so it is driven along with this one.
        setContainedBinding(this.includeHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers by which mapBindings found these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.hjq.shape.view.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.garletra.plus.generated.callback.OnClickListener(this, 4);
        // Each listener carries a source id: 1 goes on view 1 (login), 2 on view 6, 3 on view 7, 4
        // on view 8 and 5 on view 9, as attached in executeBindings.
        mCallback2 = new com.garletra.plus.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.garletra.plus.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.garletra.plus.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.garletra.plus.generated.callback.OnClickListener(this, 1);
        // Invalidating here makes the first executeBindings run every branch, including the one
        // that attaches the listeners.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 userInfo field changed, 0x2 header changed, 0x4 vm set, 0x8 click
     * set, 0x10 full invalidation; the all-ones start value is replaced here when the constructor
     * calls this.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone already selects both the data
                // branch (mask 0x15) and the listener branch (0x10).
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, so both layouts rebind in the same pass.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; only when none are set does the header's state decide
            // the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable other than vm and click is rejected with false.
        if (com.garletra.plus.BR.vm == variableId) {
            setVm((com.garletra.plus.viewmodel.state.LoginRegisterViewModel) variable);
        }
        else if (com.garletra.plus.BR.click == variableId) {
            setClick((com.garletra.plus.ui.fragment.mine.MineFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garletra.plus.viewmodel.state.LoginRegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls inside the 0x15 mask, so a new vm recomputes every userInfo-driven
            // view on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.garletra.plus.BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.garletra.plus.ui.fragment.mine.MineFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is outside both masks, so executeBindings changes no view for a new click;
            // the listeners already read mClick when tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.garletra.plus.BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed field changes: local id 0 is the userInfo ObservableField and 1 is
     * the header binding. Returning true asks for a rebind, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((androidx.databinding.ObservableField<com.garletra.plus.data.model.bean.UserInfo>) object, fieldId);
            case 1 :
                return onChangeIncludeHeader((com.garletra.plus.databinding.IncludeHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfo(androidx.databinding.ObservableField<com.garletra.plus.data.model.bean.UserInfo> VmUserInfo, int fieldId) {
        // Only fieldId 0 counts as a change; other property ids leave the flags alone and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.garletra.plus.databinding.IncludeHeaderBinding IncludeHeader, int fieldId) {
        // Bit 0x2 is in neither mask, so its only effect is the executeBindingsOn(includeHeader)
        // call at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.garletra.plus.data.model.bean.UserInfo> vmUserInfo = null;
        com.garletra.plus.data.model.bean.UserInfo vmUserInfoGet = null;
        com.garletra.plus.viewmodel.state.LoginRegisterViewModel vm = mVm;
        com.garletra.plus.ui.fragment.mine.MineFragment.ProxyClick click = mClick;
        int vmUserInfoGetViewGONEViewVISIBLE = 0;
        int vmUserInfoGetViewVISIBLEViewGONE = 0;
        boolean vmUserInfoGetExpire_dateIsEmpty = false;
        java.lang.String vmUserInfoGetPhone = null;
        java.lang.String vmUserInfoGetExpire_date = null;
        java.lang.String vmUserPhone = null;
        java.lang.String vmUserInfoGetExpire_dateJavaLangStringJavaLangStringEmpty = null;

        // Mask 0x15 covers a userInfo change, a new vm and a full invalidation.
        if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.getUserInfo();
                }
                // Re-registers local field 0 on every such pass, so a vm with a different userInfo
                // field is observed from then on; with a null vm, null is passed.
                updateRegistration(0, vmUserInfo);

                if (vmUserInfo != null) {
                    // read vm.userInfo.get()
                    vmUserInfoGet = vmUserInfo.get();
                }

                // read vm.userInfo.get() != null ? View.GONE : View.VISIBLE
                vmUserInfoGetViewGONEViewVISIBLE = ((vmUserInfoGet) != (null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.userInfo.get() != null ? View.VISIBLE : View.GONE
                vmUserInfoGetViewVISIBLEViewGONE = ((vmUserInfoGet) != (null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: phone "555" with an empty expire_date makes view 1 GONE, views 2, 4 and
                // 9 VISIBLE, view 3 "Valid Until: Forever" and view 5 the User prefix plus "555".
                // With no userInfo, a null expire_date still gives "Forever", while the null phone
                // is concatenated as "null".
                if (vmUserInfoGet != null) {
                    // read vm.userInfo.get().phone
                    vmUserInfoGetPhone = vmUserInfoGet.getPhone();
                    // read vm.userInfo.get().expire_date
                    vmUserInfoGetExpire_date = vmUserInfoGet.getExpire_date();
                }

                // read TextUtils.isEmpty(vm.userInfo.get().expire_date)
                vmUserInfoGetExpire_dateIsEmpty = TextUtils.isEmpty(vmUserInfoGetExpire_date);
                // read "User：" + vm.userInfo.get().phone
                vmUserPhone = ("User：") + (vmUserInfoGetPhone);
                // read ("Valid Until: ") + (expire_date is empty ? "Forever" : vm.userInfo.get().expire_date)
                vmUserInfoGetExpire_dateJavaLangStringJavaLangStringEmpty = ("Valid Until: ") + ((vmUserInfoGetExpire_dateIsEmpty) ? ("Forever") : (vmUserInfoGetExpire_date));
        }
        // Listeners are attached only on a full invalidation and never need replacing, because
        // they look up mClick at tap time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // View 1 and views 2, 4 and 9 take opposite visibilities, so either the login button
            // or the user block shows, never both.
            this.mboundView1.setVisibility(vmUserInfoGetViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(vmUserInfoGetViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, vmUserInfoGetExpire_dateJavaLangStringJavaLangStringEmpty);
            this.mboundView4.setVisibility(vmUserInfoGetViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView5, vmUserPhone);
            this.mboundView9.setVisibility(vmUserInfoGetViewVISIBLEViewGONE);
        }
        // Runs the header's pending bindings after this layout's own, whether or not bit 0x2 was
        // set.
        executeBindingsOn(includeHeader);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mClick afresh and does nothing while it is null, so taps before
        // setClick are ignored; unknown source ids match no case and do nothing.
        switch(sourceId) {
            case 1: {
                com.garletra.plus.ui.fragment.mine.MineFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.login();
                }
                break;
            }
            case 2: {
                com.garletra.plus.ui.fragment.mine.MineFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.logout();
                }
                break;
            }
            case 3: {
                com.garletra.plus.ui.fragment.mine.MineFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.agreementUser();
                }
                break;
            }
            case 4: {
                com.garletra.plus.ui.fragment.mine.MineFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.agreementPrivacy();
                }
                break;
            }
            case 5: {
                com.garletra.plus.ui.fragment.mine.MineFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.tutorial();
                }
                break;
            }
        }
    }
}
