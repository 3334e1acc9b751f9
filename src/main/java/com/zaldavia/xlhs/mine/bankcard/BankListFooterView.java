/*
 * Footer row for the bank card list, built by inflating its own layout into this LinearLayout,
 * which is then passed to AutoUtils.auto.
 */
package com.zaldavia.xlhs.mine.bankcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zaldavia.xlhs.R;
import com.zyf.fwms.commonlibrary.utils.AutoUtils;

public class BankListFooterView extends LinearLayout {
    private Context mContext;

    public BankListFooterView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_footer_bank_list, this);
        AutoUtils.auto(this);
    }
}
