package com.garletra.plus;

/**
 * Ids of the bindable variables; _all stands for a change of every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int vm = 2;
}
