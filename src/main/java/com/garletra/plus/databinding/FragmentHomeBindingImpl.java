/*
 * Builds the home screen binding from an eight-slot map of the inflated layout and turns taps on
 * four views into calls on HomeFragment.ProxyClick. Each view gets its own OnClickListener
 * carrying a source id. Every listener calls back into _internalCallbackOnClick, which switches on
 * that id. Listeners are attached only when executeBindings sees the full-rebind bit 0x2 set by
 * invalidateAll; setClick only raises 0x1, since the handler is looked up at tap time.
 */
package com.garletra.plus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garletra.plus.R;

/**
 * Binds the home screen: header, banner and the two bottom entries forward their taps to
 * ProxyClick.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.garletra.plus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the bound views; the card's texts, found by id alone, take 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeMemberName, 5);
        sViewsWithIds.put(R.id.homeMemberAddress, 6);
        sViewsWithIds.put(R.id.homeMemberTime, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Two unnamed rows from slots 3 and 4; with no ids they are reachable only through these
     * fields and serve only as click targets.
     */
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout; slots 1 and 2 are the header and banner, 3 and 4
        // the unnamed rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order: banner 2, header 1,
        // then address 6, name 5, time 7.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.homeBanner.setTag(null);
        this.homeHeaderLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garletra.plus.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.garletra.plus.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.garletra.plus.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.garletra.plus.generated.callback.OnClickListener(this, 4);
        // Must follow the listener fields so the full rebind it queues has all four callbacks to
        // attach.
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
        // Any other id returns false; a value that is not a HomeFragment.ProxyClick fails the
        // cast.
        if (com.garletra.plus.BR.click == variableId) {
            setClick((com.garletra.plus.ui.fragment.home.HomeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garletra.plus.ui.fragment.home.HomeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The listeners read mClick when tapped, so no view needs updating.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then queues executeBindings, which finds only bit 0x1 and
        // changes no view.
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
            // Taking and zeroing the word under the lock keeps bits raised during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listener ids: 1 header, 2 banner, 3 members, 4 route. They are attached once, on a
        // full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.homeHeaderLayout.setOnClickListener(mCallback1);
            this.homeBanner.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null click makes any tap a no-op.
        com.garletra.plus.ui.fragment.home.HomeFragment.ProxyClick click = mClick;
        if (click == null) {
            return;
        }
        // Example: a tap on the row in slot 4 goes through mCallback4, arrives here with id 4 and
        // calls route; an id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1:
                click.mine();
                break;
            case 2:
                click.recharge();
                break;
            case 3:
                click.member();
                break;
            case 4:
                click.route();
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
