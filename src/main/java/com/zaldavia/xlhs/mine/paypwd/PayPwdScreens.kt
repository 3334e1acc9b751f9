/*
 * Two empty Activity subclasses, opened by gotoPayPwdActivity and gotoPayPwdUpdateActivity in
 * UIHelper.
 */
package com.zaldavia.xlhs.mine.paypwd

import android.app.Activity

// The pay password screens (set, change), outside this part of the app: each shows only its title.

class PayPwdActivity : Activity()

class PayPwdUpdateActivity : Activity()
