/*
 * Named integer constants for this package: _all is 0, InvitationData 1, userData 2.
 */
package com.zennonor.lisha;

public class BR {
  public static final int InvitationData = 1;

  public static final int _all = 0;

  public static final int userData = 2;
}
