/*
 * Turns an inflated data-binding layout into its binding object. getDataBinder checks that the
 * root's tag matches the one recorded for the layout id in ROOT_TAGS, then builds the matching
 * binding class. The two include layouts go through the View[] overload, which the single-view
 * path falls back to. getLayoutId maps a root tag back to its layout id, and convertBrIdToString
 * maps a BR id to its name. collectDependencies adds the base adapters library's mapper so that
 * its layouts resolve as well.
 */
package com.garletra.plus;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garletra.plus.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its binding class. The root of an inflated layout
 * must carry the tag "layout/<name>_0", which identifies the layout it came from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id. A layout missing here is treated as not belonging to this mapper, so
   * getDataBinder returns null instead of throwing.
   */
  private static final SparseArray<String> ROOT_TAGS = new SparseArray<>();

  static {
    ROOT_TAGS.put(R.layout.activity_main, "layout/activity_main_0");
    ROOT_TAGS.put(R.layout.activity_welcome, "layout/activity_welcome_0");
    ROOT_TAGS.put(R.layout.fragment_home, "layout/fragment_home_0");
    ROOT_TAGS.put(R.layout.fragment_login, "layout/fragment_login_0");
    ROOT_TAGS.put(R.layout.fragment_map_location, "layout/fragment_map_location_0");
    ROOT_TAGS.put(R.layout.fragment_member, "layout/fragment_member_0");
    ROOT_TAGS.put(R.layout.fragment_mine, "layout/fragment_mine_0");
    ROOT_TAGS.put(R.layout.fragment_recharge, "layout/fragment_recharge_0");
    ROOT_TAGS.put(R.layout.fragment_tutorial, "layout/fragment_tutorial_0");
    ROOT_TAGS.put(R.layout.fragment_web, "layout/fragment_web_0");
    ROOT_TAGS.put(R.layout.include_header, "layout/include_header_0");
    ROOT_TAGS.put(R.layout.include_recyclerview, "layout/include_recyclerview_0");
  }

  /**
   * Indexed by BR id, so the order must follow BR: _all is 0, click is 1 and vm is 2.
   */
  private static final String[] BR_NAMES = {"_all", "click", "vm"};

  /**
   * Returns false for an unknown layout id and true for a matching tag. It throws for a known
   * layout whose root carries another tag or none, e.g. fragment_web inflated with a root tagged
   * "layout/fragment_home_0".
   */
  private static boolean checkTag(View view, int layoutId) {
    String expected = ROOT_TAGS.get(layoutId);
    if (expected == null) {
      return false;
    }
    Object tag = view.getTag();
    if (!expected.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
    }
    return true;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (!checkTag(view, layoutId)) {
      return null;
    }
    switch (layoutId) {
      case R.layout.activity_main:
        return new ActivityMainBindingImpl(component, view);
      case R.layout.activity_welcome:
        return new ActivityWelcomeBindingImpl(component, view);
      case R.layout.fragment_home:
        return new FragmentHomeBindingImpl(component, view);
      case R.layout.fragment_login:
        return new FragmentLoginBindingImpl(component, view);
      case R.layout.fragment_map_location:
        return new FragmentMapLocationBindingImpl(component, view);
      case R.layout.fragment_member:
        return new FragmentMemberBindingImpl(component, view);
      case R.layout.fragment_mine:
        return new FragmentMineBindingImpl(component, view);
      case R.layout.fragment_recharge:
        return new FragmentRechargeBindingImpl(component, view);
      case R.layout.fragment_tutorial:
        return new FragmentTutorialBindingImpl(component, view);
      case R.layout.fragment_web:
        return new FragmentWebBindingImpl(component, view);
      // Any id reaching here has passed checkTag, so it is in ROOT_TAGS; the View[] overload
      // checks the tag again and returns null for ids it has no case for.
      default:
        // The two included layouts are bound from their list of roots.
        return getDataBinder(component, new View[] {view}, layoutId);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; only the first root's tag is checked.
    if (views == null || views.length == 0 || !checkTag(views[0], layoutId)) {
      return null;
    }
    switch (layoutId) {
      case R.layout.include_header:
        return new IncludeHeaderBindingImpl(component, views);
      case R.layout.include_recyclerview:
        return new IncludeRecyclerviewBindingImpl(component, views);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Linear scan over every entry, e.g. "layout/include_header_0" yields R.layout.include_header;
    // a null tag or one not in the table falls through to 0.
    for (int i = 0; tag != null && i < ROOT_TAGS.size(); i++) {
      if (ROOT_TAGS.valueAt(i).equals(tag)) {
        return ROOT_TAGS.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids that are negative or 3 and up give null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
