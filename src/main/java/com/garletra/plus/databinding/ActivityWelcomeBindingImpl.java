/*
 * Drives the welcome screen binding: it maps the inflated layout into five slots, keeps one click
 * listener with source id 1 on welcomeJoin, and routes that click to the ProxyClick stored by
 * setClick. Two dirty bits share mDirtyFlags under the binding's lock. 0x1 marks a new click
 * handler and 0x2 a full rebind, and executeBindings swaps the word for zero before acting on it.
 */
package com.garletra.plus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garletra.plus.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binds the welcome screen: a tap on welcomeJoin goes to click.next().
 */
public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding implements com.garletra.plus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the bound welcomeJoin; the views found by id alone take slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerView, 2);
        sViewsWithIds.put(R.id.welcomeBg, 3);
        sViewsWithIds.put(R.id.welcome_image, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, with the root FrameLayout at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BannerViewPager<?, ?>) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.welcomeJoin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garletra.plus.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit after mCallback1 exists, so the queued rebind attaches a real
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the click id is accepted; any other id returns false, and a value of another type
        // fails the cast with ClassCastException.
        if (com.garletra.plus.BR.click == variableId) {
            setClick((com.garletra.plus.ui.activity.WelcomeActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garletra.plus.ui.activity.WelcomeActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The listener reads mClick when tapped, so no view needs updating.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that click changed, then queues a rebind for
        // the new flag.
        notifyPropertyChanged(com.garletra.plus.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setClick racing with this pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once, on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            // After construction the word is 0x2, and setClick raises it to 0x3; this pass sees
            // bit 0x2 and attaches mCallback1, while a later setClick alone gives 0x1 and skips
            // this line.
            this.welcomeJoin.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call see the same handler; with a
        // single listener the source id is not consulted.
        com.garletra.plus.ui.activity.WelcomeActivity.ProxyClick click = mClick;
        if (click != null) {
            click.next();
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
