/*
 * Lets the user pick one of their bank cards and hands it back to the caller. The presenter fills
 * the list, and a tap comes back through selectBankCard, which closes the screen with a result.
 */
package com.zaldavia.xlhs.mine.bankcard;

import android.content.Intent;

import com.zaldavia.xlhs.R;
import com.zaldavia.xlhs.databinding.ActivityBankListBinding;
import com.zaldavia.xlhs.util.base.BaseActivity;

public class BankListActivity extends BaseActivity<BankListActivityPresenter, ActivityBankListBinding> implements BankListActivityContract.View {
    @Override
    protected void initPresenter() {
        setContentView(R.layout.activity_bank_list);
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        setTitle("银行卡");
        mPresenter.initRecyclerView(mBindingView.recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the list after the user returns from another screen.
        // The requestId extra is null when the caller set none.
        mPresenter.getBankCardList(getIntent().getStringExtra("requestId"));
    }

    @Override
    public void selectBankCard(String lastNum, String topNum) {
        Intent intent = new Intent();
        intent.putExtra("cardLastNum", lastNum);
        intent.putExtra("cardTopNum", topNum);
        setResult(RESULT_OK, intent);
        // The caller reads the cardLastNum and cardTopNum extras from this RESULT_OK intent.
        finish();
    }
}
