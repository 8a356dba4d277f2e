/*
 * Runs CountersInteractor against a local MockWebServer through an ApiService built with Retrofit,
 * an RxJava 2 call adapter and Gson. It records what the interactor's callback receives.
 * fetchCounters queues one answer, sets a callback that collects successes and failures, calls
 * fetch, and pumps the main looper until something arrives or ten seconds pass. The test covers a
 * counters answer and an error body.
 */
package com.welvonor.app.domain

import android.os.Looper
import com.welvonor.app.AppTest
import com.welvonor.app.data.model.pojo.counters.CountersResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.throwable.ServerResponseThrowable
import com.welvonor.app.viper.InteractorCallback
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The interactor's callback flow: what a screen's presenter gets for a server answer. */
class CountersInteractorTest : AppTest() {

    /**
     * The mock server starts on the first url() call; stop() shuts it down after each test.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun fetchCounters(body: String): List<Any> {
        server.enqueue(MockResponse().setBody(body))
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
        val delivered = mutableListOf<Any>()
        val interactor = CountersInteractor(api)
        interactor.callback = object : InteractorCallback<CountersResponse> {
            override fun onSuccess(model: CountersResponse, onMore: Boolean) {
                // A success must come on the main looper.
                assertSame(Looper.getMainLooper(), Looper.myLooper())
                delivered += model
            }

            // Failures are stored, not asserted, so the caller can check their type.
            override fun onFailure(throwable: Throwable) {
                delivered += throwable
            }
        }
        interactor.fetch()
        // Each round sleeps briefly and idles the main looper, because under Robolectric's paused
        // looper anything posted to main runs only when the looper is idled. The loop ends at the
        // first delivery or after 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (delivered.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // takeRequest confirms that the interactor asked for /user/counters.
        assertEquals("/user/counters", server.takeRequest().path)
        return delivered
    }

    @Test
    fun serverCountersReachTheCallbackAndAServerErrorBecomesAFailure() {
        val counters = fetchCounters("""{"notifications":2,"finder":1,"messages":3,"me":0}""").single() as CountersResponse
        // The four values in the body are 2 + 1 + 3 + 0, which is the 6 expected from sumCounters.
        assertEquals(6, counters.sumCounters())
        assertTrue(counters.isNetwork)

        // This body is served with the default HTTP 200 but holds an error object. It reaches
        // onFailure as a ServerResponseThrowable carrying code 1006.
        val failure = fetchCounters("""{"error":{"code":1006,"message":"Not allowed"}}""").single()
        assertEquals(1006, (failure as ServerResponseThrowable).errorCode)
    }
}
