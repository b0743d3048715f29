/*
 * Holds typed references to the web fragment layout's included header binding and its webcontent
 * LinearLayout, and offers static ways to build one. Each inflate or bind overload without a
 * component argument passes DataBindingUtil's default component to the matching overload that
 * takes one. Those overloads finish in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_web, and the data binding library resolves the concrete binding for that
 * layout.
 */
package com.garletra.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletra.plus.R;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final IncludeHeaderBinding includeHeader;

  @NonNull
  public final LinearLayout webcontent;

  /**
   * The views arrive already found by the subclass. _localFieldCount tells the superclass how many
   * observable fields the subclass tracks.
   */
  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderBinding includeHeader, LinearLayout webcontent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.webcontent = webcontent;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, so a null component is handed to inflateInternal
    // as null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller gets a detached view tree to
    // place itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating one, and casts the library's
    // result to this layout's type.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
