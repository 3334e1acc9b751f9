/*
 * Defines the message screen's contract: the presenter fills a given XRecyclerView and loads
 * messages, and the view shows or hides its empty state.
 */
package com.zaldavia.xlhs.message;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xlhs.util.base.BasePresenter;
import com.zaldavia.xlhs.util.base.BaseView;

public interface MessageActivityContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initRecyclerView(XRecyclerView xRecyclerView);
        public abstract void getMessageData();
    }

    interface View extends BaseView {
        void showEmptyView(boolean isShow);
    }
}
