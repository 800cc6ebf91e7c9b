/*
 * Uses a MockWebServer to check how ApiService requests are built: their method, path, query and
 * Authorization header. It also checks that a JSON answer decodes into its beans.
 */
package com.tellerel.core

import com.tellerel.core.g.EndpointPaths
import com.tellerel.core.net.ApiClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun callsGoOutAsDocumentedAndAnswersDecode() {
        // The first three calls need only a well-formed envelope; the fourth answer supplies the
        // list that gets decoded.
        repeat(3) { server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok"}""")) }
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":[{"id":42,"gameName":"仙侠世界"}]}"""))
        server.start()
        // The base URL has a path, so each assertion shows whether an endpoint path stays under
        // /app/v2/ or resolves from the server root.
        ApiClient.baseUrl = server.url("/app/v2/").toString()
        val service = ApiClient.service

        service.sendSmsCode(EndpointPaths.sendCodePath, "13800000000").execute()
        val sms = server.takeRequest()
        assertEquals("POST", sms.method)
        assertEquals("/app/v2/api/front/sendCode?phone=13800000000", sms.path)
        assertNull(sms.getHeader("Authorization"))

        service.getGameInfo(EndpointPaths.gameInfoPath, "11").execute()
        assertEquals("/app/v2/?ct=appnew&ac=game_info&id=11", server.takeRequest().path)

        // The token argument goes into the Authorization header unchanged, and this path leaves
        // out /app/v2/.
        service.getCodeById(EndpointPaths.giftBagDrawPath, "Bearer t", 3).execute()
        val draw = server.takeRequest()
        assertEquals("/api/front/giftbag/draw?id=3", draw.path)
        assertEquals("Bearer t", draw.getHeader("Authorization"))

        val list = service.listInformation(EndpointPaths.strategyListPath).execute().body()!!
        assertEquals(200, list.code)
        assertEquals(42, list.data[0].id)
        assertEquals("仙侠世界", list.data[0].gameName)
    }
}
