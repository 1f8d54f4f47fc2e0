/*
 * Starts the app by registering with Koin a shared Moshi, a Retrofit WeatherApi that decodes with
 * it, and the four screens' view models. Only after Koin has started does it record the privacy
 * state for the map SDK.
 */
package com.dranoren.carsick

import android.app.Application
import api.WeatherApi
import com.amap.api.col.s.PrivacyState
import com.dranoren.carsick.module.home.HomeViewModel
import com.dranoren.carsick.module.weather.WeatherVm
import com.dranoren.carsick.module.weather.city_manage.WeatherCityMVm
import com.dranoren.carsick.module.weather.search.WeatherSearchVm
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val appModule = module {
    // A single shared instance; KotlinJsonAdapterFactory lets Moshi read Kotlin classes by
    // reflection.
    single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    single<WeatherApi> {
        // Built once, on first request; the base URL comes from a string resource, and Retrofit
        // requires it to end with a slash.
        Retrofit.Builder()
            .baseUrl(androidApplication().getString(R.string.weather_api_base_url))
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(WeatherApi::class.java)
    }
    // Each view model gets the Application from Koin; HomeViewModel gets a new, empty
    // SavedStateHandle rather than one restored from saved state.
    viewModel { HomeViewModel(androidApplication(), SavedStateHandle()) }
    viewModel { WeatherVm(androidApplication()) }
    viewModel { WeatherCityMVm(androidApplication()) }
    viewModel { WeatherSearchVm(androidApplication()) }
}

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Koin needs the context before any definition that calls androidApplication() is
            // resolved.
            androidContext(this@App)
            modules(appModule)
        }
        // At start the app records the privacy text as shown and agreed for the map SDK.
        PrivacyState.updatePrivacyShow(this, true, true)
        PrivacyState.updatePrivacyAgree(this, true)
    }
}
