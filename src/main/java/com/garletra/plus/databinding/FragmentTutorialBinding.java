/*
 * Abstract binding for the fragment_tutorial layout, holding only the included header binding and
 * no bindable variables. All static inflate and bind methods resolve to R.layout.fragment_tutorial
 * through the ViewDataBinding helpers. The overloads without a component use the default one, and
 * the deprecated ones take a component explicitly.
 */
package com.garletra.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletra.plus.R;

public abstract class FragmentTutorialBinding extends ViewDataBinding {

  @NonNull
  public final IncludeHeaderBinding includeHeader;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks; the header
   * binding is passed in already created.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderBinding includeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_tutorial view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
