/*
 * Hosts the message list. It sets its layout, has the presenter prepare the XRecyclerView and then
 * fetch messages, and switches between the list and an empty-state label when the presenter asks.
 */
package com.zaldavia.xlhs.message;

import android.os.Bundle;
import android.view.View;

import com.zaldavia.xlhs.R;
import com.zaldavia.xlhs.databinding.ActivityMessageBinding;
import com.zaldavia.xlhs.util.base.BaseActivity;

public class MessageActivity extends BaseActivity<MessageActivityPresenter, ActivityMessageBinding> implements MessageActivityContract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }


    @Override
    protected void initView(){
        setTitle("消息中心");
        mPresenter.initRecyclerView(mBindingView.xRecyclerView);
        mPresenter.getMessageData();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // Both views are set from the same flag, so exactly one of the list and the empty label is
        // visible.
        mBindingView.xRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mBindingView.tvEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
