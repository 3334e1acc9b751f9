/*
 * Stores the Application itself in a static field during onCreate; getContext returns it from then
 * on and null if called earlier.
 */
package com.zaldavia.xlhs;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the helpers that have none of their own (preferences, toasts).
 */
public class XlhsApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
