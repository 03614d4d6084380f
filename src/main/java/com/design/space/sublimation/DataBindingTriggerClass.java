/*
 * An empty public class: it declares no fields, methods or constructors.
 */
package com.design.space.sublimation;

public class DataBindingTriggerClass {
}
