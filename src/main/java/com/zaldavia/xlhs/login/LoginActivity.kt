package com.zaldavia.xlhs.login

import android.app.Activity

/** The login screen, outside this part of the app: it shows only its title. */
class LoginActivity : Activity()
