/*
 * Wraps the member list item layout, a ConstraintLayout holding an image and four text views, for
 * typed access with no data binding logic. inflate always inflates without attaching, adds the
 * root to the parent only on request, and then hands the root to bind. bind looks up each required
 * child by id and builds the binding only if all of them are found.
 */
package com.garletra.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.garletra.plus.R;

/**
 * Child views are public final fields and the root is reached through getRoot.
 */
public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView itemMemberImage;

  @NonNull
  public final TextView itemMemberLocation;

  @NonNull
  public final TextView itemMemberLocationTips;

  @NonNull
  public final TextView itemMemberTime;

  @NonNull
  public final TextView itemPropertyName;

  private ItemMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView itemMemberImage, @NonNull TextView itemMemberLocation,
      @NonNull TextView itemMemberLocationTips, @NonNull TextView itemMemberTime,
      @NonNull TextView itemPropertyName) {
    this.rootView = rootView;
    this.itemMemberImage = itemMemberImage;
    this.itemMemberLocation = itemMemberLocation;
    this.itemMemberLocationTips = itemMemberLocationTips;
    this.itemMemberTime = itemMemberTime;
    this.itemPropertyName = itemPropertyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false so that bind always receives the item's own root
    // and not the parent. The view is added by hand afterwards when requested.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so after a break it names the first child that was not
    // found.
    int id;
    // The labelled block acts as an early exit. Any failed lookup breaks out to the error code
    // below, and success returns from inside the block.
    missingId: {
      id = R.id.item_member_image;
      // findChildViewById searches rootView's children for the id. A result of null means the
      // layout lacks that view and aborts the bind.
      ShapeImageView itemMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberImage == null) {
        break missingId;
      }

      id = R.id.item_member_location;
      TextView itemMemberLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberLocation == null) {
        break missingId;
      }

      id = R.id.item_member_location_tips;
      TextView itemMemberLocationTips = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberLocationTips == null) {
        break missingId;
      }

      id = R.id.item_member_time;
      TextView itemMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberTime == null) {
        break missingId;
      }

      id = R.id.item_property_name;
      TextView itemPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (itemPropertyName == null) {
        break missingId;
      }

      // Casts the root, so a view that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ItemMemberBinding((ConstraintLayout) rootView, itemMemberImage,
          itemMemberLocation, itemMemberLocationTips, itemMemberTime, itemPropertyName);
    }
    // Turns the failing id into its resource name for the message. Example: a missing time view
    // reports the name of R.id.item_member_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
