package com.zaldavia.xlhs.mine.bankcard

import android.app.Activity

/** The add-card screen, outside this part of the app: it shows only its title. */
class BankCardFirstActivity : Activity()
