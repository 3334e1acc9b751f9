/*
 * Steps the main looper's clock to pin the splash screen's two-second hand-off to login. It checks
 * that only the last page of the three-page guide ends the first launch. It also checks that the
 * repay-success screen leads home both by its button and by the back key.
 */
package com.zaldavia.xlhs

import android.os.Looper
import android.support.v4.view.ViewPager
import android.view.KeyEvent
import android.view.View
import com.zaldavia.xlhs.intro.splash.SplashActivity
import com.zaldavia.xlhs.loan.repaysuccess.RepaySuccessActivity
import com.zaldavia.xlhs.login.LoginActivity
import com.zaldavia.xlhs.mainhome.MainActivity
import com.zaldavia.xlhs.util.utils.SharedPreUtil
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric.setupActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SplashAndRepaySuccessTest : ScreenTestBase() {

    @Test
    fun splashShowsTheVersionWithoutActionBarThenOpensLoginAfterTwoSeconds() {
        val splash = setupActivity(SplashActivity::class.java)
        assertEquals("1.0.0", splash.text(R.id.tv_version))
        assertFalse(splash.actionBar.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        // At 1.9 s nothing has started yet; the next 100 ms reaches 2 s and the login launch.
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertOpens(LoginActivity::class.java, splash)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun onlyATapOnTheLastGuidePageEndsTheFirstLaunch() {
        val splash = setupActivity(SplashActivity::class.java)
        val pager = splash.findViewById<ViewPager>(R.id.vp_splash)
        val pages = pager.adapter!!
        assertEquals(3, pages.count)
        // Pages are built straight from the adapter rather than reached by swiping, so each tap
        // hits that page's own view.
        val tap = { page: Int -> (pages.instantiateItem(pager, page) as View).performClick() }
        tap(0)
        tap(1)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
        tap(2)
        // That tap writes false to isFirst, so a new splash screen gets no guide adapter, as the
        // last line checks.
        assertFalse(SharedPreUtil.getBoolean("isFirst", true))
        assertOpens(LoginActivity::class.java, splash)
        assertTrue(splash.isFinishing)
        assertNull(setupActivity(SplashActivity::class.java).findViewById<ViewPager>(R.id.vp_splash).adapter)
    }

    @Test
    fun repaySuccessButtonAndBackKeyOpenTheMainScreen() {
        val repaid = setupActivity(RepaySuccessActivity::class.java)
        assertEquals("成功", repaid.title)
        repaid.findViewById<View>(R.id.btn_loan_again).performClick()
        assertOpens(MainActivity::class.java, repaid)
        repaid.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // assertOpens already took the first intent, so this second launch comes from the back
        // key, not the button.
        assertOpens(MainActivity::class.java, repaid)
    }
}
