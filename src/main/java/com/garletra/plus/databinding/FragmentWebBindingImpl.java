/*
 * Binds the web fragment's layout, a root LinearLayout with an included header and a webcontent
 * container found by id. The constructor runs mapBindings over three slots, passes the header
 * binding and the container to the superclass, and then invalidates everything to schedule the
 * first rebind. A single dirty bit field is shared by the methods: bit 0 marks a whole-object
 * change reported by the header, and bit 1 marks a full invalidation. executeBindings clears the
 * field and then runs the header's own bindings, so both layouts refresh together.
 */
package com.garletra.plus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garletra.plus.BR;
import com.garletra.plus.R;

public class FragmentWebBindingImpl extends FragmentWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the include_header include at 1, and webcontent at 2, taken
        // from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {1},
            new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // webcontent is found by its view id rather than by a binding tag, and it lands in slot 2.
        sViewsWithIds.put(R.id.webcontent, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 3 must match the indexes used below. Slot 2 holds the container, so a
        // smaller count would leave no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, the header binding at field 0. webcontent is plain
        // view state and is not observed.
        super(bindingComponent, root, 1
            , (IncludeHeaderBinding) bindings[1]
            , (LinearLayout) bindings[2]
            );
        // Makes the header a child binding so that lifecycle and rebind work reach it through this
        // binding.
        setContainedBinding(this.includeHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment leaves only the full-invalidation bit 1 (0x2) set, which replaces
                // any earlier header bit. The header is then invalidated on its own because its
                // flags live in its own binding.
                mDirtyFlags = 0x2L;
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
        // Returns true if either layer has work pending. Example: parent flags 0 with a dirty
        // header still gives true.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHeader((IncludeHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHeader(IncludeHeaderBinding IncludeHeader, int fieldId) {
        // Only BR._all marks bit 0 (0x1) and returns true; any other field id leaves the flags
        // alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before running keeps any change made during execution for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
