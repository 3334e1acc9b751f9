/*
 * Short toast through the application context, usable without an Activity once XlhsApplication has
 * started.
 */
package com.zaldavia.xlhs.util.utils;

import android.widget.Toast;

import com.zaldavia.xlhs.XlhsApplication;

public class CommonUtil {

    public static void showToast(String text) {
        Toast.makeText(XlhsApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
