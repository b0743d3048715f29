/*
 * Declares the welcome screen's binding contract: the four views a concrete binding receives in
 * its constructor, the click handler kept in mClick, and static factories that inflate or bind
 * R.layout.activity_welcome. Each inflate and bind overload without a component passes
 * DataBindingUtil's default component to its deprecated sibling. That sibling hands the layout id
 * to the data-binding base class. The object returned is the layout's concrete subclass, since
 * this class is abstract and leaves setClick to it.
 */
package com.garletra.plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletra.plus.R;
import com.garletra.plus.ui.activity.WelcomeActivity;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Base binding for R.layout.activity_welcome: the guide pager with its background and next button,
 * and the image shown to returning users. Its only variable is click.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager<?, ?> bannerView;

  @NonNull
  public final ImageView welcomeBg;

  @NonNull
  public final ImageView welcomeImage;

  @NonNull
  public final TextView welcomeJoin;

  /**
   * Holds the handler only; the subclass's setClick assigns it and schedules the rebind, and
   * getClick reads it back, null until set.
   */
  @Bindable
  protected WelcomeActivity.ProxyClick mClick;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager<?, ?> bannerView, ImageView welcomeBg, ImageView welcomeImage,
      TextView welcomeJoin) {
    // The local field count is passed through unchanged; the view references come from the
    // subclass after it maps the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.welcomeBg = welcomeBg;
    this.welcomeImage = welcomeImage;
    this.welcomeJoin = welcomeJoin;
  }

  public abstract void setClick(@Nullable WelcomeActivity.ProxyClick click);

  @Nullable
  public WelcomeActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
