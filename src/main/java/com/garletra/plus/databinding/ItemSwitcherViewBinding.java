/*
 * Wraps the switcher item layout, whose only bound view is its root LinearLayout. inflate inflates
 * without attaching, adds the root to the parent only on request, and passes it to bind. bind
 * checks for null and then casts.
 */
package com.garletra.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garletra.plus.R;

import java.util.Objects;

public final class ItemSwitcherViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSwitcherViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitcherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitcherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflated view as the returned root, so bind receives the item itself and
    // not the parent.
    View root = inflater.inflate(R.layout.item_switcher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitcherViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the only input check is this null test, which throws
    // NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ItemSwitcherViewBinding((LinearLayout) rootView);
  }
}
