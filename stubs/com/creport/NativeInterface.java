// Stand-in for the creport plug-in, which bridges an outside service that is not here. It does nothing.
package com.creport;

public class NativeInterface {
    public static void init() {
    }
}
