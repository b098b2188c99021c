/*
 * Integer ids for the data-binding variables car, store, config and order.
 */
package com.zaltarix.zaltarix;

public class BR {
  public static final int _all = 0;

  public static final int car = 1;

  public static final int store = 2;

  public static final int config = 3;

  public static final int order = 4;
}
