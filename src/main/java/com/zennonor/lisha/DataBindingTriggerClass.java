/*
 * Declares an empty public class with no fields or methods.
 */
package com.zennonor.lisha;

public class DataBindingTriggerClass {
}
