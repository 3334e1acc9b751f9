/*
 * The presenter answers getUserProfile through setUserProfile; getMyEvaluate, unlike its public
 * siblings, is package-private, so only this package can call it.
 */
package com.zaldavia.xlhs.mainhome.mine;

import com.zaldavia.xlhs.util.base.BasePresenter;
import com.zaldavia.xlhs.util.base.BaseView;
import com.zaldavia.xlhs.util.network.response.ProfileResponse;

public interface MineFragmentContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void checkPayPwdIsExist();

        public abstract void getUserProfile();

        abstract void getMyEvaluate();
    }

    interface View extends BaseView {

        void setUserProfile(ProfileResponse profile);
    }
}
