package app.network

import app.ota.api.JsonConverterFactory
import app.ota.api.OtaApi
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.time.Duration

/**
 * Builds OTA API clients whose calls end within a given time, or with no time limit.
 */
class ApiFactory(private val json: Json) {
    /** Every call names its whole URL, so the base URL is never called. */
    fun create(timeout: Duration?): OtaApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().apply { timeout?.let { callTimeout(it) } }.build())
        .addConverterFactory(JsonConverterFactory(json))
        .build()
        .create(OtaApi::class.java)
}
