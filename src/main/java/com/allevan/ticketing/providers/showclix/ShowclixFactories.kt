package com.allevan.ticketing.providers.showclix

import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.ota.api.JsonConverterFactory
import app.secrets.SecretsHolder
import app.ticketing.showclix.api.ShowclixApi
import app.util.unwrap
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import secrets.MissingSecretException

/*
 * The Showclix bindings' factories, each the kind of an R8-merged factory that the Showclix module
 * named (the kind is kept as [kind]).
 */

private inline fun <reified T : Any> BindingResolver.get(): T = unwrap(resolve(T::class, Unit, BindingParams())) as T

/**
 * The ticketing member API; the app calls it only with the Showclix secret, whose signature is the
 * app's key.
 */
class ShowclixApiFactory(val kind: Int) : (BindingResolver, BindingParams) -> Any {
    override fun invoke(scope: BindingResolver, params: BindingParams): Any {
        if (scope.get<SecretsHolder>().secrets["showclixApi"] == null) throw MissingSecretException("showclixApi secret missing", null)
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient())
            .addConverterFactory(JsonConverterFactory(scope.get<Json>()))
            .build()
            .create(ShowclixApi::class.java)
    }
}
