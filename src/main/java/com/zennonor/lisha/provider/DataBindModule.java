/*
 * Declares an empty public class with no fields or methods.
 */
package com.zennonor.lisha.provider;

public class DataBindModule {

}
