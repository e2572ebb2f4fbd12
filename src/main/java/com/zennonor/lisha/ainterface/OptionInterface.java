/*
 * Exposes a target id and a target value as strings.
 */
package com.zennonor.lisha.ainterface;

public interface OptionInterface {

    String getTargetId();

    String getTargetValue();
}
