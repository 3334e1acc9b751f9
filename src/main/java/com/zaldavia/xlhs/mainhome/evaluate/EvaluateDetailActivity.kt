package com.zaldavia.xlhs.mainhome.evaluate

import android.app.Activity

/** The evaluation detail screen, outside this part of the app: it shows only its title. */
class EvaluateDetailActivity : Activity()
