/*
 * Pairs a presenter that fetches auth statuses with a view that receives all five in one call,
 * plus disableAllView.
 */
package com.zaldavia.xlhs.auth.improveauth;

import android.app.Activity;

import com.zaldavia.xlhs.util.base.BasePresenter;
import com.zaldavia.xlhs.util.base.BaseView;

public interface ImproveAuthContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void checkAuthStatus();

        /** Starts the Taobao auth, then checks the statuses again. */
        public abstract void showTaobao(Activity activity);
    }

    interface View extends BaseView {

        /**
         * Each argument is one step's code from AuthStatusResponse.
         */
        void setAuthStatus(int basic, int identity, int phone, int bankCard, int taobao);

        void disableAllView();
    }
}
