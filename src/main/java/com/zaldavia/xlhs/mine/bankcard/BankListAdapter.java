/*
 * Binds each bank card model to a list row, showing the bank name and a masked card number.
 */
package com.zaldavia.xlhs.mine.bankcard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zaldavia.xlhs.R;
import com.zaldavia.xlhs.databinding.ItemBankCardListBinding;
import com.zaldavia.xlhs.util.base.BaseRecyclerAdapter;

/**
 * 绑定银行卡列表Adapter
 */

public class BankListAdapter extends BaseRecyclerAdapter<ItemBankCardListBinding, BankCardModel> {

    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.item_bank_card_list;
    }

    @Override
    public void onBindViewHolder(ItemBankCardListBinding binding, BankCardModel itemData, RecyclerView.ViewHolder holder, int position) {
        binding.tvBankName.setText(itemData.getBankName());
        String accNumber = itemData.getBankNum();
        // Only the last four characters of bankNum are shown. A full "6222021234567890" and a
        // pre-masked "**** **** **** 7890" both display as "**** **** **** 7890". bankNum needs at
        // least four characters.
        binding.tvBankNum.setText("**** **** **** " + accNumber.substring(accNumber.length() - 4));
    }
}
