/*
 * Checks the home screen against mock replies: the banner, header texts and brand price, the phone
 * list with pull-to-refresh, the update dialog, failure toasts, and the mine tab's links. Each
 * reply is registered before setupActivity because the screen requests it on start. A later
 * reply() call changes only what the next request gets, and this lets one test drive both branches
 * of a link.
 */
package com.zaldavia.xlhs

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zaldavia.xlhs.mainhome.MainActivity
import com.zaldavia.xlhs.mainhome.evaluate.EvaluateActivity
import com.zaldavia.xlhs.mainhome.evaluate.EvaluateDetailActivity
import com.zaldavia.xlhs.mine.paypwd.PayPwdActivity
import com.zaldavia.xlhs.mine.paypwd.PayPwdUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric.setupActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast.showedToast

class MainActivityTest : ScreenTestBase() {

    /**
     * Builds an indexList page in which every phone's brand is HUAWEI, so a tapped row's brand
     * extra is always HUAWEI.
     */
    private fun phones(vararg names: String) =
        ok("""{"records":[${names.joinToString { """{"name":"$it","classify":{"name":"HUAWEI"}}""" }}]}""")

    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun showsBannerHeaderTextsAndThePriceForTheDeviceBrand() {
        ShadowBuild.setBrand("HUAWEI")
        reply("home/ads", ok("""[{"imgUrl":"a.png"},{"imgUrl":"b.png"}]"""))
        reply("home/text", ok("""{"title":"旧手机换现金","subtitle":"上门回收"}"""))
        reply("loan/initialPrice", ok("""{"initialPrice":"1200"}"""))
        val main = setupActivity(MainActivity::class.java)
        // waitForReplies alone passes at once if no loading dialog has opened yet, so the test
        // first waits for both banner images.
        waitFor { main.findViewById<ViewGroup>(R.id.ll_banner).childCount == 2 }
        waitForReplies()
        assertEquals("旧手机换现金 上门回收", main.text(R.id.tv_title) + " " + main.text(R.id.tv_subtitle))
        assertEquals("您的手机起步价：¥1200", main.text(R.id.tv_price))
        assert("/interface/loan/initialPrice?brand=HUAWEI" in requests)
    }

    @Test
    fun listShowsTheFirstPageRefreshesByPullAndOpensTheTappedPhone() {
        reply("loan/indexList", phones("小米 13", "P50"))
        val main = setupActivity(MainActivity::class.java)
        val list = main.findViewById<ViewGroup>(R.id.x_recycler_view)
        waitFor { list.childCount == 2 }
        assertEquals("P50", list.getChildAt(1).text(R.id.tv_name))
        reply("loan/indexList", phones("Mate 40"))
        val now = SystemClock.uptimeMillis()
        // A press at y 5 and a release at y 300 make a 295 px pull. That is past the list's pull
        // threshold, and the list is at its top, so the list refreshes.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50f, y, 0))
        }
        waitFor { list.childCount == 1 && list.getChildAt(0).text(R.id.tv_name) == "Mate 40" }
        // Both calls ask for start=1: a refresh reloads the first page and replaces the rows
        // rather than adding to them.
        assertEquals(List(2) { "/interface/loan/indexList?start=1&size=6" }, requests.filter { "indexList" in it })
        list.getChildAt(0).performClick()
        val evaluate = assertOpens(EvaluateActivity::class.java, main)
        assertEquals("HUAWEI Mate 40", evaluate.getStringExtra("brand") + " " + evaluate.getStringExtra("name"))
    }

    @Test
    fun onlyANewerVersionShowsTheUpdateDialog() {
        reply("app/version", ok("""{"version":"1.0.10","downloadUrl":"http://d.example/a.apk"}"""))
        val main = setupActivity(MainActivity::class.java)
        // A ProgressDialog is also an AlertDialog, so the loading dialog is skipped to reach the
        // update prompt.
        waitFor { getLatestAlertDialog().let { it != null && it !is ProgressDialog } }
        getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://d.example/a.apk", shadowOf(main).nextStartedActivity.dataString)
        reply("app/version", ok("""{"version":"1.0.0"}"""))
        // 1.0.0 is the version the splash screen shows. An update dialog left open would make
        // waitForReplies time out, so passing means that no dialog was shown.
        setupActivity(MainActivity::class.java)
        waitForReplies()
    }

    @Test
    fun failedRepliesShowTheirMsg() {
        reply("loan/initialPrice", """{"success":false,"msg":"暂无该品牌手机的报价"}""")
        setupActivity(MainActivity::class.java)
        // One launch gives two failures. A reply with success false toasts its msg, and a call
        // with no registered reply gets the server's 404, which is toasted with its code.
        waitFor { showedToast("暂无该品牌手机的报价") && showedToast("服务器异常：404") }
    }

    @Test
    fun mineTabShowsTheProfileAndOpensItsScreensByTheReplies() {
        reply("user/profile", ok("""{"nickName":"张小明","phone":"138****5678"}"""))
        // payPwd carries its answer in msg as the string true or false; true opens the update
        // screen and false opens the screen for setting a password.
        reply("user/payPwd", """{"success":true,"msg":"true"}""")
        reply("user/evaluate", ok("null"))
        val main = setupActivity(MainActivity::class.java)
        main.tap(R.id.tv_tab_mine)
        waitFor { main.findViewById<View>(R.id.tv_nick_name) != null }
        waitForReplies()
        assertEquals("张小明 138****5678", main.text(R.id.tv_nick_name) + " " + main.text(R.id.tv_phone))
        main.tap(R.id.tv_pay_pwd)
        assertOpens(PayPwdUpdateActivity::class.java, main)
        reply("user/payPwd", """{"success":true,"msg":"false"}""")
        main.tap(R.id.tv_pay_pwd)
        assertOpens(PayPwdActivity::class.java, main)
        main.tap(R.id.tv_my_evaluate)
        waitFor { showedToast("暂无评估记录") }
        // When the evaluate data is null, a toast says there is no record; any object, even an
        // empty one, opens the detail screen.
        reply("user/evaluate", ok("{}"))
        main.tap(R.id.tv_my_evaluate)
        assertOpens(EvaluateDetailActivity::class.java, main)
    }
}
