/*
 * Builder adds nothing to AlertDialog.Builder; it only passes the context on.
 */
package com.zaldavia.xlhs.util.view;

import android.app.AlertDialog;
import android.content.Context;

public class CommonDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
