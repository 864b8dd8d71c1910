// Stand-in for the dpromo plug-in, which bridges an outside service that is not here. It does nothing.
package com.dpromo;

public class NativeInterface {
    public static void init() {
    }
}
