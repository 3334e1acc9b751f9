/*
 * Covers the message list, the bank card picker and two reply cases. In one, an OVERTIME code
 * sends the user back to login even though success is true. In the other, a failed reply's msg is
 * shown as a toast.
 */
package com.zaldavia.xlhs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.zaldavia.xlhs.login.LoginActivity
import com.zaldavia.xlhs.message.MessageActivity
import com.zaldavia.xlhs.mine.bankcard.BankListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric.setupActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MessageAndBankListTest : ScreenTestBase() {

    @Test
    fun messagesShowAndAnEmptyListShowsTheEmptyText() {
        reply("user/messages", ok("""[{"title":"评估完成"},{"title":"回收到账"}]"""))
        val list = setupActivity(MessageActivity::class.java).findViewById<ViewGroup>(R.id.x_recycler_view)
        waitFor { list.childCount == 2 }
        assertEquals("回收到账", list.getChildAt(1).text(R.id.tv_title))
        reply("user/messages", ok("[]"))
        val empty = setupActivity(MessageActivity::class.java)
        // An empty data array shows the empty text and hides the list with GONE.
        waitFor { empty.findViewById<View>(R.id.tv_empty).isShown }
        assertEquals(View.GONE, empty.findViewById<View>(R.id.x_recycler_view).visibility)
    }

    @Test
    fun cardsShowMaskedAndATapReturnsThatCardsDigits() {
        reply("user/bankCards", ok("""[{"bankCardName":"工商银行","bankCardNo":"6222021234560123"},
            {"bankCardName":"建设银行","bankCardNo":"6217000987654321987"}]"""))
        val cards = setupActivity(BankListActivity::class.java)
        val list = cards.findViewById<ViewGroup>(R.id.recycler_view)
        waitFor { list.childCount == 2 }
        // Only the last four digits are shown, after three masked groups.
        assertEquals("**** **** **** 0123", list.getChildAt(0).text(R.id.tv_bank_num))
        list.getChildAt(1).performClick()
        val result = shadowOf(cards).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(cards).resultCode)
        // The result splits the tapped 19-digit number into its first four digits, 6217, and its
        // last four, 1987.
        assertEquals("6217 1987", result.getStringExtra("cardTopNum") + " " + result.getStringExtra("cardLastNum"))
        assertTrue(cards.isFinishing)
    }

    @Test
    fun overtimeLogsOutAndAFailedReplyShowsItsMsg() {
        reply("user/bankCards", """{"success":true,"code":"OVERTIME"}""")
        val login = assertOpens(LoginActivity::class.java, setupActivity(BankListActivity::class.java))
        // NEW_TASK with CLEAR_TASK clears the back stack, so back from login cannot return to the
        // card list.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        reply("user/bankCards", """{"success":false,"msg":"银行卡服务维护中"}""")
        setupActivity(BankListActivity::class.java)
        waitFor { ShadowToast.showedToast("银行卡服务维护中") }
    }
}
