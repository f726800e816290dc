/*
 * Declares the app's custom push-message permission name as a compile-time string constant.
 */
package com.quarevio.txb;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.quarevio.txb.permission.JPUSH_MESSAGE";
  }
}
