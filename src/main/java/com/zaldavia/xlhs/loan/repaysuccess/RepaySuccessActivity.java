/*
 * Shows the screen after a repayment succeeds. Its one button and the Back key both send the user
 * to the main screen. The base class supplies the presenter and binding, and initView wires the
 * button listener after the title is set.
 */
package com.zaldavia.xlhs.loan.repaysuccess;

import android.os.Bundle;
import android.view.KeyEvent;

import com.zaldavia.xlhs.R;
import com.zaldavia.xlhs.databinding.ActivityRepaySuccessBinding;
import com.zaldavia.xlhs.util.base.BaseActivity;
import com.zaldavia.xlhs.util.utils.UIHelper;

public class RepaySuccessActivity extends BaseActivity<RepaySuccessActivityPresenter,ActivityRepaySuccessBinding> implements RepaySuccessActivityContract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay_success);
    }

    @Override
    protected void initView() {
        setTitle("成功");
        initListener();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void initListener() {
        mBindingView.btnLoanAgain.setOnClickListener(v -> {
            UIHelper.gotoMainActivity(mContext);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            UIHelper.gotoMainActivity(mContext);
            // For Back, super.onKeyDown is skipped, so whatever default Back handling the base
            // class would start does not run from here. Returning false also leaves the key
            // reported as not consumed.
            return  false;
        }
        return super.onKeyDown(keyCode,event);
    }

}
