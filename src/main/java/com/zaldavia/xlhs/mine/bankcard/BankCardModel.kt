/*
 * The three constructor values are read-only; lastNum and topNum start null and can be set later.
 */
package com.zaldavia.xlhs.mine.bankcard

/** One card of the card list; lastNum and topNum are the card number's last and first four digits. */
class BankCardModel(val bankName: String?, val cardType: String?, val bankNum: String?) {
    var lastNum: String? = null
    var topNum: String? = null
}
