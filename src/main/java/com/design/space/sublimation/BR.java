/*
 * Integer ids for data binding variables; id 0, named _all, means every property.
 */
package com.design.space.sublimation;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int selectedPosition = 2;
    public static final int selection = 3;
    public static final int viewModel = 4;
}
