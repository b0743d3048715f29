/*
 * Abstract binding for the fragment_mine layout: it holds the included header binding and two
 * bindable variables, a LoginRegisterViewModel and a MineFragment.ProxyClick, while a subclass
 * implements the setters and the binding work. Callers get an instance through the static inflate
 * or bind methods, which all pass R.layout.fragment_mine to the ViewDataBinding helpers, and then
 * set vm and click.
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
import com.garletra.plus.ui.fragment.mine.MineFragment;
import com.garletra.plus.viewmodel.state.LoginRegisterViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {

  @NonNull
  public final IncludeHeaderBinding includeHeader;

  @Bindable
  protected LoginRegisterViewModel mVm;

  @Bindable
  protected MineFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the header
   * binding arrives already built from the mapped views.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderBinding includeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
  }

  public abstract void setVm(@Nullable LoginRegisterViewModel vm);

  /**
   * Returns whatever the last setVm stored, or null before any call; it does not read anything
   * back from the views.
   */
  @Nullable
  public LoginRegisterViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MineFragment.ProxyClick click);

  @Nullable
  public MineFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component and passes root and attachToRoot straight
    // through to layout inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
