// Stand-in for a check of the Alipay security module on decoded text: not available, so it
// refuses.
package com.alipay.security.mobile.module.a;

public final class a_2 {
    public static boolean c(String s) {
        throw new UnsupportedOperationException("hidden strings are not checked");
    }
}
