/*
 * Three empty Activity subclasses, the targets of UIHelper's basic, phone and bank card auth
 * routes.
 */
package com.zaldavia.xlhs.auth

import android.app.Activity

// The auth screens outside this part of the app: each shows only its title.

class BasicAuthActivity : Activity()

class PhoneAuthActivity : Activity()

class BankCardAuthActivity : Activity()
