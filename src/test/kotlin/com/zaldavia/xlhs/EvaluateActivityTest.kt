/*
 * Drives the evaluation screen with fixed authStatus replies and checks how each step's status
 * marks it and what a tap on it does. As these tests use the statuses, 1 is done and selected, 0
 * is pending and opens that step's screen, and 3 is under review and only shows a toast. The last
 * test records the request order to show that each auth call is followed by a fresh authStatus.
 */
package com.zaldavia.xlhs

import android.view.View
import com.zaldavia.xlhs.auth.BasicAuthActivity
import com.zaldavia.xlhs.auth.PhoneAuthActivity
import com.zaldavia.xlhs.mainhome.evaluate.EvaluateActivity
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric.setupActivity
import org.robolectric.shadows.ShadowToast

class EvaluateActivityTest : ScreenTestBase() {

    private fun statuses(basic: Int, identity: Int, phone: Int, bankCard: Int, taobao: Int) =
        ok("""{"basic":$basic,"identity":$identity,"phone":$phone,"bankCard":$bankCard,"taobao":$taobao}""")

    /**
     * The reply is registered before launch because the screen asks for authStatus as it starts;
     * waitForReplies then holds until the loading dialog closes.
     */
    private fun open(statuses: String): EvaluateActivity {
        reply("user/authStatus", statuses)
        return setupActivity(EvaluateActivity::class.java).also { waitForReplies() }
    }

    private fun EvaluateActivity.view(id: Int) = findViewById<View>(id)

    private fun EvaluateActivity.selected(id: Int) = view(id).isSelected

    @Test
    fun finishedStepsAreMarkedAndAPendingStepOpensItsScreen() {
        val evaluate = open(statuses(1, 1, 0, 0, 0))
        assertTrue(evaluate.selected(R.id.rl_auth_basic) && evaluate.selected(R.id.rl_auth_identity))
        assertEquals(View.VISIBLE, evaluate.view(R.id.tv_identity_status).visibility)
        assertFalse(evaluate.selected(R.id.rl_phone_auth))
        evaluate.view(R.id.rl_phone_auth).performClick()
        assertOpens(PhoneAuthActivity::class.java, evaluate)
    }

    @Test
    fun unfinishedBasicInformationLeavesTheLaterStepsUnmarked() {
        // Basic at 0 outweighs identity's own 1: that step stays unselected and its status text is
        // GONE.
        val evaluate = open(statuses(0, 1, 1, 1, 1))
        assertFalse(evaluate.selected(R.id.rl_auth_identity))
        assertEquals(View.GONE, evaluate.view(R.id.tv_identity_status).visibility)
        evaluate.view(R.id.rl_auth_basic).performClick()
        assertOpens(BasicAuthActivity::class.java, evaluate)
    }

    @Test
    fun aStepUnderReviewShowsTheWaitingToast() {
        open(statuses(1, 3, 0, 0, 0)).view(R.id.rl_auth_identity).performClick()
        assertEquals("该认证正在审核，请等待", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun identityAndTaobaoAuthAreRequestedThenTheStatusesChecked() {
        val evaluate = open(statuses(1, 0, 0, 0, 0))
        reply("user/identityAuth", ok("null"))
        reply("user/taobaoAuth", ok("null"))
        reply("user/authStatus", statuses(1, 1, 1, 1, 0))
        evaluate.view(R.id.rl_auth_identity).performClick()
        // Bank card turns selected only when the second authStatus reply (1,1,1,1,0) is shown,
        // which proves that the refresh after identityAuth landed.
        waitFor { evaluate.selected(R.id.rl_bank_card_auth) }
        // Identity is done by now, so this tap sends no request; if it did, the count of five
        // below would include an extra call.
        evaluate.view(R.id.rl_auth_identity).performClick()
        evaluate.view(R.id.rl_complete_auth).performClick()
        waitFor { requests.size == 5 }
        assertEquals(listOf("authStatus", "identityAuth", "authStatus", "taobaoAuth", "authStatus"), requests.map { it.substringAfterLast("/") })
    }
}
