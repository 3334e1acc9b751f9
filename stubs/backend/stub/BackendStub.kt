/*
 * Every answer comes from one JSON file read at construction, on a free loopback port. The auth
 * calls change only that in-memory copy, so the change lasts as long as this instance and never
 * reaches the file.
 */
package stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the app's backend: an HTTP server on loopback answering every UserApi and LoanApi
 * call under /interface/ from the data file it loads. It computes the page of phones and the
 * starting price a call asks for; an auth request moves that step to 3, under review.
 */
class BackendStub(dataFile: String) {

    private val data = JsonParser().parse(File(dataFile).readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/interface/", ::handle)
        server.start()
    }

    fun baseUrl() = "http://127.0.0.1:${server.address.port}/interface/"

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/interface/")
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val reply = when (path) {
            "app/version" -> data.getAsJsonObject(path)[query["type"]]?.let { reply(true, null, it) } ?: reply(false, "没有该平台的版本")
            "loan/indexList" -> {
                val records = JsonArray()
                data.getAsJsonArray("phones").drop(query.getValue("start").toInt() - 1).take(query.getValue("size").toInt()).forEach(records::add)
                reply(true, null, JsonObject().apply { add("records", records) })
            }
            "loan/initialPrice" -> {
                // The starting price is the lowest among the brand's phones.
                val lowest = data.getAsJsonArray("phones").map { it.asJsonObject }
                    .filter { it.getAsJsonObject("classify")["name"].asString.equals(query["brand"], ignoreCase = true) }
                    .minOfOrNull { it["initialPrice"].asInt }
                if (lowest == null) reply(false, "暂无该品牌手机的报价")
                else reply(true, null, JsonObject().apply { addProperty("initialPrice", lowest.toString()) })
            }
            "user/payPwd" -> reply(true, data[path].asString)
            "user/identityAuth", "user/taobaoAuth" -> {
                data.getAsJsonObject("user/authStatus").addProperty(if (path == "user/identityAuth") "identity" else "taobao", 3)
                reply(true)
            }
            else -> data[path]?.let { reply(true, null, it) }
        }
        val body = reply?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (reply == null) 404 else 200, if (reply == null) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun reply(success: Boolean, msg: String? = null, data: JsonElement? = null) = JsonObject().apply {
        addProperty("success", success)
        addProperty("code", if (success) "SUCCESS" else "FAIL")
        addProperty("msg", msg)
        add("data", data)
    }
}
