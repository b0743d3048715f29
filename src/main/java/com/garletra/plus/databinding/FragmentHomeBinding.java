/*
 * Declares the home screen binding: the five views a concrete binding receives, the click handler
 * in mClick, and the inflate and bind factories for R.layout.fragment_home. Overloads without a
 * component supply DataBindingUtil's default and defer to the deprecated overloads, which pass the
 * layout id to the base class. The three member text views have no bound expression; HomeFragment
 * writes their text directly in showMe.
 */
package com.garletra.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletra.plus.R;
import com.garletra.plus.ui.fragment.home.HomeFragment;

/**
 * Base binding for R.layout.fragment_home: the header and banner links and the "Me" card's texts.
 * Its only variable is click.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The banner and the header layout get click listeners from the subclass; the three texts below
   * do not.
   */
  @NonNull
  public final ImageView homeBanner;

  @NonNull
  public final LinearLayout homeHeaderLayout;

  @NonNull
  public final TextView homeMemberAddress;

  @NonNull
  public final TextView homeMemberName;

  @NonNull
  public final TextView homeMemberTime;

  /**
   * Null until setClick runs; HomeFragment sets it in initView, and the subclass reads it on every
   * tap.
   */
  @Bindable
  protected HomeFragment.ProxyClick mClick;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeBanner, LinearLayout homeHeaderLayout, TextView homeMemberAddress,
      TextView homeMemberName, TextView homeMemberTime) {
    // The subclass passes zero local fields, so no observable field is tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
    this.homeHeaderLayout = homeHeaderLayout;
    this.homeMemberAddress = homeMemberAddress;
    this.homeMemberName = homeMemberName;
    this.homeMemberTime = homeMemberTime;
  }

  public abstract void setClick(@Nullable HomeFragment.ProxyClick click);

  @Nullable
  public HomeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating one.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
