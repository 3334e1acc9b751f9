/*
 * Both fields stay null until assigned, and setView may be called again to point the presenter at
 * another view.
 */
package com.zaldavia.xlhs.util.base;

import android.content.Context;

/**
 * Its screen's base class sets mContext; the screen hands it the view in initPresenter.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected Context mContext;
    protected V mView;

    public void setView(V view) {
        mView = view;
    }
}
