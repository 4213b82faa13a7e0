/*
 * Converts dp to whole pixels with the screen density, rounding half up, for example 15 dp at
 * density 1.5 gives 22.5 + 0.5 = 23.
 */
package com.beltato.util;

import android.content.Context;

public class DPPX {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
