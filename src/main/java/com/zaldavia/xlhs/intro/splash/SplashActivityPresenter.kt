/*
 * Runs one two-second countdown that opens the login screen through the stored context and then
 * tells the view to finish.
 */
package com.zaldavia.xlhs.intro.splash

import android.os.CountDownTimer

import com.zaldavia.xlhs.util.utils.UIHelper

class SplashActivityPresenter : SplashActivityContract.Presenter() {
    private lateinit var timer: CountDownTimer

    override fun startCountDown() {
        // onTick is left empty; only onFinish, after 2000 ms, acts.
        timer = object : CountDownTimer(2000, 2000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                UIHelper.gotoLoginActivity(mContext)
                mView.finishActivity()
            }
        }
        timer.start()
    }

    /**
     * A second startCountDown call replaces the field, so only the latest timer is cancelled here.
     */
    override fun cancelCountDown() = timer.cancel()
}
