/*
 * Hosts the member screen's two included bindings, header and recycler view, and keeps them in
 * step with itself, binding no data of its own. A full refresh, a pending-work check, the
 * lifecycle owner and each executeBindings pass are handed on to both included bindings.
 * mDirtyFlags uses 0x1 for a recycler-view change, 0x2 for a header change and 0x4 for a full
 * refresh. executeBindings only clears these bits, so they serve to report pending work and to
 * trigger passes.
 */
package com.garletra.plus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garletra.plus.R;

public class FragmentMemberBindingImpl extends FragmentMemberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: both includes sit inside the LinearLayout at slot 1, header at slot 2 and
        // recycler view at slot 3; floatBtn is found by id into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_header", "include_recyclerview"},
            new int[] {2, 3},
            new int[] {com.garletra.plus.R.layout.include_header,
                com.garletra.plus.R.layout.include_recyclerview});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.floatBtn, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is the recycler view and id 1 the header, as onFieldChange maps
        // them.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (com.garletra.plus.databinding.IncludeHeaderBinding) bindings[2]
            , (com.garletra.plus.databinding.IncludeRecyclerviewBinding) bindings[3]
            );
        // Both included bindings hand their rebind requests up to this one.
        setContainedBinding(this.includeHeader);
        setContainedBinding(this.includeRecyclerview);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the full-refresh
                // bit.
                mDirtyFlags = 0x4L;
        }
        includeHeader.invalidateAll();
        includeRecyclerview.invalidateAll();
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
        if (includeRecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the result is true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        includeRecyclerview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeRecyclerview((com.garletra.plus.databinding.IncludeRecyclerviewBinding) object, fieldId);
            case 1 :
                return onChangeIncludeHeader((com.garletra.plus.databinding.IncludeHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeRecyclerview(com.garletra.plus.databinding.IncludeRecyclerviewBinding IncludeRecyclerview, int fieldId) {
        switch (fieldId) {
            case com.garletra.plus.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.garletra.plus.databinding.IncludeHeaderBinding IncludeHeader, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Bits are cleared without being read, since no view here is bound to data; the includes
        // then run their own pending work on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeHeader);
        executeBindingsOn(includeRecyclerview);
    }
}
