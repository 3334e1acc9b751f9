/*
 * One static route per screen, callable from Java through @JvmStatic, each starting that Activity
 * with an explicit Intent from the given context. Most use go with no extras; the evaluation and
 * add-card routes carry string extras, and the logout route to login adds task flags.
 */
package com.zaldavia.xlhs.util.utils

import android.content.Context
import android.content.Intent
import com.zaldavia.xlhs.auth.BankCardAuthActivity
import com.zaldavia.xlhs.auth.BasicAuthActivity
import com.zaldavia.xlhs.auth.PhoneAuthActivity
import com.zaldavia.xlhs.login.LoginActivity
import com.zaldavia.xlhs.mainhome.MainActivity
import com.zaldavia.xlhs.mainhome.evaluate.EvaluateActivity
import com.zaldavia.xlhs.mainhome.evaluate.EvaluateDetailActivity
import com.zaldavia.xlhs.mine.bankcard.BankCardFirstActivity
import com.zaldavia.xlhs.mine.paypwd.PayPwdActivity
import com.zaldavia.xlhs.mine.paypwd.PayPwdUpdateActivity

object UIHelper {

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which go never adds, so callers pass an
     * Activity.
     */
    private fun go(context: Context, screen: Class<*>) = context.startActivity(Intent(context, screen))

    /**
     * Stacks login on top of the current screens, unlike the logout route, which clears them.
     */
    @JvmStatic
    fun gotoLoginActivity(context: Context) = go(context, LoginActivity::class.java)

    /** Login as a new task that clears the back stack. */
    @JvmStatic
    fun gotoLoginActivityWithLogOut(context: Context) = context.startActivity(
        Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

    @JvmStatic
    fun gotoMainActivity(context: Context) = go(context, MainActivity::class.java)

    /**
     * The evaluation screen must read the extras under the keys brand and name; a null value
     * arrives as null.
     */
    @JvmStatic
    fun gotoEvaluateActivity(context: Context, brand: String?, name: String?) =
        context.startActivity(Intent(context, EvaluateActivity::class.java).putExtra("brand", brand).putExtra("name", name))

    /**
     * requestId travels under a key of the same name.
     */
    @JvmStatic
    fun gotoBankCardFirstActivity(context: Context, requestId: String?) =
        context.startActivity(Intent(context, BankCardFirstActivity::class.java).putExtra("requestId", requestId))

    @JvmStatic
    fun gotoBasicAuthActivity(context: Context) = go(context, BasicAuthActivity::class.java)

    @JvmStatic
    fun gotoPhoneAuthActivity(context: Context) = go(context, PhoneAuthActivity::class.java)

    @JvmStatic
    fun gotoBankCardAuthActivity(context: Context) = go(context, BankCardAuthActivity::class.java)

    @JvmStatic
    fun gotoPayPwdActivity(context: Context) = go(context, PayPwdActivity::class.java)

    @JvmStatic
    fun gotoPayPwdUpdateActivity(context: Context) = go(context, PayPwdUpdateActivity::class.java)

    @JvmStatic
    fun gotoEvaluateDetailActivity(context: Context) = go(context, EvaluateDetailActivity::class.java)
}
