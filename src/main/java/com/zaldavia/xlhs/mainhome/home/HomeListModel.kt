/*
 * Mutable home-list row; each field stays 0 or null until code sets it.
 */
package com.zaldavia.xlhs.mainhome.home

class HomeListModel {
    var id = 0
    var name: String? = null
    var portrait: String? = null
    var price: String? = null
    var recoveryCount = 0
    var brand: String? = null
}
