/*
 * Pairs the repayment-success screen with its presenter; beyond BaseView, the view only has to
 * expose initListener.
 */
package com.zaldavia.xlhs.loan.repaysuccess;

import com.zaldavia.xlhs.util.base.BasePresenter;
import com.zaldavia.xlhs.util.base.BaseView;

public interface RepaySuccessActivityContract {

    abstract class Presenter extends BasePresenter<View>{

    }

    interface View extends BaseView{

        void initListener();

    }

}
