/*
 * Pairs a splash presenter, which starts and cancels a countdown, with a view it can only ask to
 * finish itself.
 */
package com.zaldavia.xlhs.intro.splash

import com.zaldavia.xlhs.util.base.BasePresenter
import com.zaldavia.xlhs.util.base.BaseView

interface SplashActivityContract {
    abstract class Presenter : BasePresenter<View>(){
        internal abstract fun startCountDown()
        internal abstract fun cancelCountDown()
    }
    interface View : BaseView{
        fun finishActivity()
    }
}
