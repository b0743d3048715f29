/*
 * Wires the map-location screen: three tappable areas forward to LocationFragment.ProxyClick
 * start, end and submit, and an included header binding is carried along. mDirtyFlags uses 0x1 for
 * a header change, 0x2 for a new click and 0x4 for a full refresh, yet only 0x4 leads to view work
 * here, since click is read when a tap happens. Refresh, pending-work checks, the lifecycle owner
 * and each executeBindings pass are passed on to includeHeader, keeping the header in step with
 * this binding.
 */
package com.garletra.plus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garletra.plus.R;

public class FragmentMapLocationBindingImpl extends FragmentMapLocationBinding implements com.garletra.plus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the header's root takes slot 4 inside the root view at slot 0, and the two
        // time TextViews carry no tag and are found by id into slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {4},
            new int[] {com.garletra.plus.R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locationStartTime, 5);
        sViewsWithIds.put(R.id.locationEndTime, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView1;
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView2;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView3;

    // Listeners
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public FragmentMapLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMapLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the header at id 0. bindings[6] goes to locationEndTime and bindings[5]
        // to locationStartTime, following the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.garletra.plus.databinding.IncludeHeaderBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Makes this binding the header's container, so the header's rebind requests are handed up
        // to this one.
        setContainedBinding(this.includeHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.hjq.shape.view.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.garletra.plus.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.garletra.plus.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.garletra.plus.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks are built because the first pass sets them on the views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, the one executeBindings checks before attaching the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        // The header is refreshed too, so a full refresh here rebinds the whole screen.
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
        // Work waiting only in the header also counts as pending.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted; any other id returns false and nothing is stored.
        if (com.garletra.plus.BR.click == variableId) {
            setClick((com.garletra.plus.ui.fragment.map.LocationFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garletra.plus.ui.fragment.map.LocationFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No branch of executeBindings checks 0x2, so the new click needs no view update; taps
            // read mClick directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garletra.plus.BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any LiveData it binds follows this screen's
        // lifecycle.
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
        switch (fieldId) {
            // Only a whole-object change of the header sets 0x1; other field ids return false.
            case com.garletra.plus.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garletra.plus.ui.fragment.map.LocationFragment.ProxyClick click = mClick;
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
        }
        // Runs on every pass, even when no bit of this binding was set, so pending header work is
        // flushed along with it.
        executeBindingsOn(includeHeader);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.garletra.plus.ui.fragment.map.LocationFragment.ProxyClick click = mClick;
        // click != null
        boolean clickEndJavaLangObjectNull = false;
        // click != null
        boolean clickStartJavaLangObjectNull = false;


        // A null click makes any tap do nothing; ids outside 1 to 3 are ignored.
        switch(sourceId) {
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.submit();
                }
                break;
                }
            case 2: {
                // click != null
                clickEndJavaLangObjectNull = (click) != (null);
                if (clickEndJavaLangObjectNull) {

                    click.end();
                }
                break;
                }
            case 1: {
                // click != null
                clickStartJavaLangObjectNull = (click) != (null);
                if (clickStartJavaLangObjectNull) {

                    click.start();
                }
            }
        }
    }
}
