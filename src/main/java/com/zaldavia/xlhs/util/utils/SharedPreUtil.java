/*
 * Reads and writes booleans in one private preferences file fetched on each call; saveBoolean uses
 * apply, so the disk write is asynchronous but later reads already see the value.
 */
package com.zaldavia.xlhs.util.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldavia.xlhs.XlhsApplication;

public class SharedPreUtil {

    private static SharedPreferences preferences() {
        return XlhsApplication.getContext().getSharedPreferences("xlhs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void saveBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
