/*
 * Binds the recycler layout, where the SwipeRefreshLayout is itself the root and the
 * SwipeRecyclerView inside it is found by id. mapBindings fills a two-slot array and the
 * constructor passes both views to the superclass. There are no variables or observed fields, so
 * the dirty bit field only records a pending rebind, and executeBindings just clears it.
 */
package com.garletra.plus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garletra.plus.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class IncludeRecyclerviewBindingImpl extends IncludeRecyclerviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is looked up by id, in slot 1. The refresh layout needs no entry
        // because it is the root in slot 0.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public IncludeRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private IncludeRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Note the order: slot 1 fills recyclerView and slot 0 fills swipeRefresh, so swipeRefresh
        // is the same view as the root.
        super(bindingComponent, roots[0], 0
            , (SwipeRecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Because swipeRefresh is the root, its tag is cleared through the field and no separate
        // root view field is kept.
        this.swipeRefresh.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, bit 0 (0x1), marks the layout as pending a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
