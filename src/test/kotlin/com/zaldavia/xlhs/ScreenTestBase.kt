/*
 * Replies live in a map keyed by path without the query, which is read afresh on every request,
 * while each requested path is kept in order with its query. waitFor, waitForReplies and
 * assertOpens poll the Robolectric main looper, so that replies posted from other threads are
 * handled before a test asserts on them.
 */
package com.zaldavia.xlhs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Points the app at a MockWebServer that answers each path with the JSON given to reply(), or 404. */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTestBase {

    private val server = MockWebServer()
    /**
     * These are concurrent collections because the dispatcher runs on the server's thread while
     * tests use them on the test thread.
     */
    private val replies = ConcurrentHashMap<String, String>()
    protected val requests = CopyOnWriteArrayList<String>()

    @Before
    fun startServer() {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request.path)
                // Keyed without the query, so reply("loan/indexList", ...) answers every start and
                // size.
                val body = replies[request.requestUrl.encodedPath().removePrefix("/interface/")]
                return if (body == null) MockResponse().setResponseCode(404) else MockResponse().setBody(body)
            }
        })
        System.setProperty("xlhs.baseUrl", server.url("/interface/").toString())
    }

    @After
    fun stopServer() = server.shutdown()

    protected fun reply(path: String, json: String) {
        replies[path] = json
    }

    protected fun ok(data: String) = """{"success":true,"data":$data}"""

    /** Idles the main looper, where replies land, until the condition holds. */
    protected fun waitFor(condition: () -> Boolean) {
        var tries = 0
        while (!condition()) {
            // Fails on the 301st unmet check, after about 3 s of looper time and as much again of
            // real sleep.
            assertTrue("timed out", tries++ < 300)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // The real sleep lets the server and network threads deliver replies, which idling the
            // looper alone cannot do.
            Thread.sleep(10)
        }
    }

    /** Waits until no loading dialog is left open: the replies have been handled. */
    protected fun waitForReplies() = waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } }

    protected fun assertOpens(screen: Class<*>, from: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call sees the next launch.
        waitFor { shadowOf(from).nextStartedActivity.also { next = it } != null }
        assertEquals(screen.name, next!!.component!!.className)
        return next!!
    }

    protected fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    protected fun Activity.text(id: Int) = window.decorView.text(id)
}
