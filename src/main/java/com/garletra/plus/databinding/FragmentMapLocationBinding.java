/*
 * Declares the map-location screen's binding: the included header binding, the start and end time
 * TextViews, and the bindable ProxyClick that subclasses set through setClick. Every static
 * inflate and bind method ends in ViewDataBinding with R.layout.fragment_map_location, which
 * decides the concrete binding returned.
 */
package com.garletra.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletra.plus.R;
import com.garletra.plus.ui.fragment.map.LocationFragment;

public abstract class FragmentMapLocationBinding extends ViewDataBinding {
  @NonNull
  public final IncludeHeaderBinding includeHeader;

  @NonNull
  public final TextView locationEndTime;

  @NonNull
  public final TextView locationStartTime;

  /**
   * The tap handlers read this when a tap happens; while it is null, taps do nothing.
   */
  @Bindable
  protected LocationFragment.ProxyClick mClick;

  protected FragmentMapLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderBinding includeHeader, TextView locationEndTime, TextView locationStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.locationEndTime = locationEndTime;
    this.locationStartTime = locationStartTime;
  }

  public abstract void setClick(@Nullable LocationFragment.ProxyClick click);

  @Nullable
  public LocationFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapLocationBinding>inflateInternal(inflater, R.layout.fragment_map_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent applies the root's layout
    // attributes.
    return ViewDataBinding.<FragmentMapLocationBinding>inflateInternal(inflater, R.layout.fragment_map_location, null, false, component);
  }

  public static FragmentMapLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from
    // fragment_map_location.
    return (FragmentMapLocationBinding)bind(component, view, R.layout.fragment_map_location);
  }
}
