/*
 * Gson reply types, each read from BaseResponse.data; a field missing from the JSON leaves a
 * String null and an Int 0. Nested classes follow nested JSON objects, so a record's classify.name
 * comes from an inner object.
 */
package com.zaldavia.xlhs.util.network.response

class HomeBannerResponse(val imgUrl: String?)

class IndexTextResponse(val title: String?, val subtitle: String?)

class InitialPriceResponse(val initialPrice: String?)

class CheckUpdateResponse(val version: String?, val downloadUrl: String?)

class ProfileResponse(val nickName: String?, val phone: String?)

/** One status a step: 0 not started, 1 passed, 2 failed, 3 under review, 4 refused. */
class AuthStatusResponse(val basic: Int, val identity: Int, val phone: Int, val bankCard: Int, val taobao: Int)

class MessageResponse(val title: String?, val content: String?, val time: String?)

/** cardlist is a JSON array in a string, of {cardname, cardtop, cardlast}. */
class BankCardListResponse(val cardlist: String?)

/**
 * No fields, so Gson reads nothing from the reply into it.
 */
class EvaluateResponse

class EvaluateRequest

/**
 * records is null when the reply has no records array.
 */
class IndexListResponse(val records: List<RecordsBean>?) {

    class RecordsBean(
        val id: Int,
        val name: String?,
        val picUrl: String?,
        val initialPrice: String?,
        val recyclingNum: Int,
        val classify: ClassifyBean?
    ) {
        class ClassifyBean(val name: String?)
    }
}
