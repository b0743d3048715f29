/*
 * Holds typed references to the header layout's back ImageView and title TextView, and offers
 * static ways to build one. Overloads without a component use DataBindingUtil's default component.
 * Inflation goes through ViewDataBinding.inflateInternal, and binding an existing view goes
 * through bind, both with R.layout.include_header, and the library picks the concrete binding.
 */
package com.garletra.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletra.plus.R;

public abstract class IncludeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final TextView headerTitle;

  /**
   * The header has no observable fields of its own, so the subclass passes 0 for _localFieldCount.
   */
  protected IncludeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerBack, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_header, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_header, null, false, component);
  }

  public static IncludeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the header's views already exist and only need wrapping in this binding.
    return (IncludeHeaderBinding)bind(component, view, R.layout.include_header);
  }
}
