/*
 * Runs every job Main offers, in a fixed order, and prints each result so its output can be
 * checked by eye on the Robolectric-simulated Android platform.
 */
package com.torlanex.android_native_plugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Stands in for the app that loads the plug-in: calls each of Main's jobs by name and prints what
 * it returns. Not a test; run it with "mvn -q test -Dtest=ExampleApp".
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    @Test
    public void run() throws Exception {
        // The lookup fails with ClassNotFoundException if Main is missing from the test classpath.
        Class<?> plugin = Class.forName("com.torlanex.android_native_plugin.Main");
        for (String name : new String[] {"GetHardwareInfo", "GetBoardInfo", "GetCpuInfo", "GetInfo1", "GetInfo2"}) {
            // getMethod(name) with no types finds only public no-argument methods, and
            // invoke(null) works only for static ones.
            System.out.println(name + ": " + plugin.getMethod(name).invoke(null));
        }
    }
}
