/*
 * Abstract binding for the fragment_recharge layout. It exposes the header binding and five views
 * the fragment uses directly (the two agreement texts, the agreement checkbox, the
 * SwipeRecyclerView and the TextSwitcherView), plus one bindable ProxyClick variable. The static
 * inflate and bind methods all resolve to R.layout.fragment_recharge through the ViewDataBinding
 * helpers, and a subclass supplies setClick and the binding work.
 */
package com.garletra.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletra.plus.R;
import com.garletra.plus.app.weight.TextSwitcherView;
import com.garletra.plus.ui.fragment.pay.RechargeFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentRechargeBinding extends ViewDataBinding {

  @NonNull
  public final TextView loginSecrecyAgreement;

  @NonNull
  public final TextView loginUserAgreement;

  @NonNull
  public final CheckBox rechargeCheck;

  @NonNull
  public final SwipeRecyclerView rechargeRecycler;

  @NonNull
  public final TextSwitcherView textSwitcherView;

  @NonNull
  public final IncludeHeaderBinding includeHeader;

  @Bindable
  protected RechargeFragment.ProxyClick mClick;

  /**
   * The views come from the subclass's mapped view array. The parameter order differs from the
   * field declaration order, so each field is matched by name, not position.
   */
  protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderBinding includeHeader, TextView loginSecrecyAgreement,
      TextView loginUserAgreement, CheckBox rechargeCheck, SwipeRecyclerView rechargeRecycler,
      TextSwitcherView textSwitcherView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginSecrecyAgreement = loginSecrecyAgreement;
    this.loginUserAgreement = loginUserAgreement;
    this.rechargeCheck = rechargeCheck;
    this.rechargeRecycler = rechargeRecycler;
    this.textSwitcherView = textSwitcherView;
    this.includeHeader = includeHeader;
  }

  public abstract void setClick(@Nullable RechargeFragment.ProxyClick click);

  @Nullable
  public RechargeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app's default binding component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_recharge, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRechargeBinding)bind(component, view, R.layout.fragment_recharge);
  }
}
