/*
 * Holds two broadcast identifier strings, which the compiler copies into the classes that read
 * them.
 */
package com.quarevio.txb.base;

public class BroadcastConstant {

    public static final String JUMP_TO_CLIENT_BROADCAST = "jumpToClientBroadcast";
    public static final String JUMP_TO_PERFORMANCE_BROADCAST = "jumpToPerformanceBroadcast";
}
