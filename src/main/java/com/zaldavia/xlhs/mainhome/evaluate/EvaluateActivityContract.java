/*
 * Lists what an evaluation form's presenter does: picker dialogs that fill a CommonItemView row,
 * loading phone data, and checking auth and submitting with the form's request. Its methods are
 * package-private, so only code in this package can implement or call them; the View declares
 * nothing.
 */
package com.zaldavia.xlhs.mainhome.evaluate;

import com.zaldavia.xlhs.util.base.BasePresenter;
import com.zaldavia.xlhs.util.base.BaseView;
import com.zaldavia.xlhs.util.network.response.EvaluateRequest;
import com.zaldavia.xlhs.util.view.CommonItemView;

/**
 * Contract for the evaluation screen. EvaluateActivity does not implement it.
 */
public interface EvaluateActivityContract {

    abstract class Presenter extends BasePresenter<View>{

        abstract void showPhonePicker(CommonItemView civ, String path);

        abstract void showPickerDialog(CommonItemView civ,int cate);

        /**
         * This version of checkAuthStatus takes the evaluation request as its argument.
         */
        abstract void checkAuthStatus(EvaluateRequest request);

        abstract void submitEvaluate(EvaluateRequest request);

        abstract void initPhoneData();
    }

    interface View extends BaseView{
    }
}
