// Stand-in for a helper of the Alipay security module: it would decode hidden strings, which this
// project does not do, so it refuses.
package com.alipay.security.mobile.module.a.a;

public final class a_2 {
    public static byte[] a(String s) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
