/*
 * Holds one process-wide Otto event bus that accepts calls from any thread, plus tag-prefixed
 * logging to standard output and standard error.
 */
package com.dralatec;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class DralatecUtils {

    public static final Bus EventBus = new Bus(ThreadEnforcer.ANY);

    public static void LogDebug(String tag, String message) {
        System.out.println(tag + ": " + message);
    }

    public static void LogError(String tag, String message) {
        System.err.println(tag + ": " + message);
    }
}
