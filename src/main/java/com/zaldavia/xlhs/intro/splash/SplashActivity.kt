/*
 * Shows the splash screen and starts the presenter's countdown, which later opens login and calls
 * finishActivity. When the stored "isFirst" flag is true, it also adds a pager of splash images.
 * The timer is cancelled in onDestroy.
 */
package com.zaldavia.xlhs.intro.splash

import android.os.Bundle
import android.widget.TextView

import com.zaldavia.xlhs.R
import com.zaldavia.xlhs.databinding.ActivitySplashBinding
import com.zaldavia.xlhs.util.base.BaseActivity
import com.zaldavia.xlhs.util.utils.SharedPreUtil

class SplashActivity : BaseActivity<SplashActivityPresenter, ActivitySplashBinding>(), SplashActivityContract.View {
    override fun initView() {
        hideTitleBar()
        // A missing flag reads as true, so a fresh install takes the pager branch until the
        // adapter's last page writes it false.
        if (SharedPreUtil.getBoolean("isFirst", true)) {
            mBindingView.vpSplash.adapter = SplashPagerAdapter(this)
            mPresenter.startCountDown()
            findViewById<TextView>(R.id.tv_version).text = "1.0.0"
        } else {
            mPresenter.startCountDown()
            findViewById<TextView>(R.id.tv_version).text = "1.0.0"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    override fun initPresenter() {
        mPresenter.setView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending timer so its onFinish does not open login or finish a screen that is
        // already being destroyed.
        mPresenter.cancelCountDown()
    }

    override fun finishActivity() {
        this.finish()
    }


}
