// QuickSDK stand-in.
package com.quicksdk;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() { return INSTANCE; }
    /**
     * Always 0 here; the real SDK reports the installed package's channel type.
     */
    public int getChannelType() { return 0; }
}
