// Stand-in for the cfacebook plug-in, which bridges an outside service that is not here. It does nothing.
package com.cfacebook;

public class NativeInterface {
    public static void init() {
    }
}
