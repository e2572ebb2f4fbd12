/*
 * Declares an empty lifecycle observer with no callbacks or state.
 */
package com.zennonor.lisha.provider;

import androidx.lifecycle.LifecycleObserver;

public class LocationServiceProvide implements LifecycleObserver {


}
