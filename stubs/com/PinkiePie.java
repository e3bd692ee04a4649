package com;

/**
 * Stand-in for the call that shows a loaded ad. There is no ad network here, so it does nothing.
 */
public final class PinkiePie {

    private PinkiePie() {
    }

    public static void DianePieNull() {
    }
}
