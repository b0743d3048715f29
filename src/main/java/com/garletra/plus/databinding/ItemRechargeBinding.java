/*
 * Wraps the recharge list item layout, a ShapeConstraintLayout with five ShapeTextViews, for typed
 * access. inflate inflates without attaching, adds to the parent only on request, and then calls
 * bind. bind looks up each child by id in a fixed order and stops at the first one missing,
 * reporting it by resource name. rechargeItemRoot is not looked up; it is the root view itself.
 */
package com.garletra.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garletra.plus.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView rechargeItemDuring;

  @NonNull
  public final ShapeTextView rechargeItemOrigin;

  @NonNull
  public final ShapeTextView rechargeItemPer;

  @NonNull
  public final ShapeTextView rechargeItemPrice;

  @NonNull
  public final ShapeConstraintLayout rechargeItemRoot;

  @NonNull
  public final ShapeTextView rechargeItemTip;

  private ItemRechargeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView rechargeItemDuring, @NonNull ShapeTextView rechargeItemOrigin,
      @NonNull ShapeTextView rechargeItemPer, @NonNull ShapeTextView rechargeItemPrice,
      @NonNull ShapeConstraintLayout rechargeItemRoot, @NonNull ShapeTextView rechargeItemTip) {
    this.rootView = rootView;
    this.rechargeItemDuring = rechargeItemDuring;
    this.rechargeItemOrigin = rechargeItemOrigin;
    this.rechargeItemPer = rechargeItemPer;
    this.rechargeItemPrice = rechargeItemPrice;
    this.rechargeItemRoot = rechargeItemRoot;
    this.rechargeItemTip = rechargeItemTip;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the returned root is the item's own view for bind, then
    // attaches it by hand if asked.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error path can name the view whose lookup failed.
    int id;
    // Breaking out of this block skips the constructor and jumps to the exception.
    missingId: {
      id = R.id.recharge_item_during;
      ShapeTextView rechargeItemDuring = ViewBindings.findChildViewById(rootView, id);
      if (rechargeItemDuring == null) {
        break missingId;
      }

      id = R.id.recharge_item_origin;
      ShapeTextView rechargeItemOrigin = ViewBindings.findChildViewById(rootView, id);
      if (rechargeItemOrigin == null) {
        break missingId;
      }

      id = R.id.recharge_item_per;
      ShapeTextView rechargeItemPer = ViewBindings.findChildViewById(rootView, id);
      if (rechargeItemPer == null) {
        break missingId;
      }

      id = R.id.recharge_item_price;
      ShapeTextView rechargeItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (rechargeItemPrice == null) {
        break missingId;
      }

      // The item's root id refers to the root view itself, so it is taken from the cast and not
      // searched among the children. It is also never null here.
      ShapeConstraintLayout rechargeItemRoot = (ShapeConstraintLayout) rootView;

      // The tip is checked last. A layout missing only the tip view still fails after the other
      // four lookups succeed.
      id = R.id.recharge_item_tip;
      ShapeTextView rechargeItemTip = ViewBindings.findChildViewById(rootView, id);
      if (rechargeItemTip == null) {
        break missingId;
      }

      // rootView and rechargeItemRoot are the same object, so getRoot and rechargeItemRoot return
      // the same view.
      return new ItemRechargeBinding((ShapeConstraintLayout) rootView, rechargeItemDuring,
          rechargeItemOrigin, rechargeItemPer, rechargeItemPrice, rechargeItemRoot,
          rechargeItemTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view by its resource name in a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
