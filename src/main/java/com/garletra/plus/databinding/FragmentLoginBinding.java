/*
 * Declares the login screen binding with two variables, a LoginRegisterViewModel in mVm and a
 * LoginFragment.ProxyClick in mClick, plus the country picker view. Getters return the stored
 * fields. Setters are abstract, so a concrete subclass stores the values and schedules the
 * rebinding that applies them. The inflate and bind factories all target R.layout.fragment_login,
 * and overloads lacking a component use DataBindingUtil's default.
 */
package com.garletra.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletra.plus.R;
import com.garletra.plus.ui.fragment.login.LoginFragment;
import com.garletra.plus.viewmodel.state.LoginRegisterViewModel;
import com.hbb20.CountryCodePicker;

/**
 * Base binding for R.layout.fragment_login; ccp is the country picker next to the phone field.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker ccp;

  /**
   * Null until setVm runs; the getter returns it as is.
   */
  @Bindable
  protected LoginRegisterViewModel mVm;

  @Bindable
  protected LoginFragment.ProxyClick mClick;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp) {
    // The local field count comes from the subclass and is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
  }

  public abstract void setVm(@Nullable LoginRegisterViewModel vm);

  @Nullable
  public LoginRegisterViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable LoginFragment.ProxyClick click);

  @Nullable
  public LoginFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
