/*
 * Binds the fragment_recharge views to a RechargeFragment.ProxyClick. The view tree is mapped into
 * eight slots: slot 4 is the included header and slots 5 to 7 are found by id. Three views get
 * click listeners that call back into _internalCallbackOnClick with a source id. Only the
 * listeners and the header are bound, so mDirtyFlags mainly decides when the listeners are
 * attached and when the header runs its own bindings.
 */
package com.garletra.plus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garletra.plus.R;

public class FragmentRechargeBindingImpl extends FragmentRechargeBinding implements com.garletra.plus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, tagged views 1 to 3, the header at 4, and the id-only views
        // 5 to 7 listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {4},
            new int[] {com.garletra.plus.R.layout.include_header});
        // These three views are found through their ids by mapBindings, so their slots come from
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textSwitcherView, 5);
        sViewsWithIds.put(R.id.rechargeRecycler, 6);
        sViewsWithIds.put(R.id.rechargeCheck, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the header binding, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (com.garletra.plus.databinding.IncludeHeaderBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[6]
            , (com.garletra.plus.app.weight.TextSwitcherView) bindings[5]
            );
        setContainedBinding(this.includeHeader);
        // textSwitcherView, rechargeRecycler and rechargeCheck get no setTag call here because
        // they were located by id.
        this.loginSecrecyAgreement.setTag(null);
        this.loginUserAgreement.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.hjq.shape.view.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.garletra.plus.generated.callback.OnClickListener(this, 2);
        // Field names do not follow the source ids: mCallback9 is id 1 (user agreement),
        // mCallback10 is id 2 (privacy text) and mCallback11 is id 3 (the ShapeTextView in slot
        // 3).
        mCallback11 = new com.garletra.plus.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.garletra.plus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 header changed, 0x2 click set, 0x4 full invalidation; the
     * constructor's call replaces the all-ones start value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is the listener bit, so a full invalidation reattaches all three
                // listeners.
                mDirtyFlags = 0x4L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Only the click variable exists here; any other id returns false.
        if (com.garletra.plus.BR.click == variableId) {
            setClick((com.garletra.plus.ui.fragment.pay.RechargeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garletra.plus.ui.fragment.pay.RechargeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 changes no view, because executeBindings only tests 0x4 and taps read mClick
            // when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garletra.plus.BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHeader((com.garletra.plus.databinding.IncludeHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.garletra.plus.databinding.IncludeHeaderBinding IncludeHeader, int fieldId) {
        // Only fieldId 0 counts as a change of the header; other ids set no bit and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear use the same lock as the setters, so bits set during binding wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garletra.plus.ui.fragment.pay.RechargeFragment.ProxyClick click = mClick;

        // Listeners are attached only after invalidateAll; setClick alone does not touch them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.loginSecrecyAgreement.setOnClickListener(mCallback10);
            this.loginUserAgreement.setOnClickListener(mCallback9);
            this.mboundView3.setOnClickListener(mCallback11);
        }
        // The header's bindings run on every pass, including passes caused only by bit 0x1.
        executeBindingsOn(includeHeader);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClick at tap time and skips the call while it is null.
        switch(sourceId) {
            case 1: {
                com.garletra.plus.ui.fragment.pay.RechargeFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.agreementTerms();
                }
                break;
            }
            case 2: {
                com.garletra.plus.ui.fragment.pay.RechargeFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.agreementPrivacy();
                }
                break;
            }
            case 3: {
                com.garletra.plus.ui.fragment.pay.RechargeFragment.ProxyClick click = mClick;
                if (click != null) {
                    click.submit();
                }
                break;
            }
        }
    }
}
