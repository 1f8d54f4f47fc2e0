/*
 * Requests and callbacks for the current city's weather, written as classes that implement suspend
 * function types. A receiver counts as a first parameter, so they fit BaseViewModel.request and
 * RequestBuilder's onSuccess and onError. Each fetch reads WeatherCache.currentCity and calls
 * WeatherCache.service with its code. Each success callback stores its answer in WeatherCache,
 * clears one loaded flag, then calls the show function it was built with. Each error callback only
 * calls its showError.
 */
package com.dranoren.carsick.module.weather

import com.dranoren.carsick.data.bean.Air
import com.dranoren.carsick.data.bean.Day30
import com.dranoren.carsick.data.bean.Live
import com.dranoren.carsick.data.bean.WeatherIndex
import kotlinx.coroutines.CoroutineScope

// The requests of loadAllWeather for the current city, and what each does with its answer: it is
// cached, its flag cleared so the next load shows the cache, and it is shown.

class FetchAirQualityLambda : suspend (CoroutineScope) -> Air {
    /**
     * The current city must have a code. Otherwise the !! throws NullPointerException inside the
     * request block, and RequestBuilder hands that to the onError callback.
     */
    override suspend fun invoke(scope: CoroutineScope) = WeatherCache.service.getAir(WeatherCache.currentCity.code!!)
}

class Fetch15DayLambda : suspend (CoroutineScope) -> List<Day30> {
    override suspend fun invoke(scope: CoroutineScope) = WeatherCache.service.getDay15(WeatherCache.currentCity.code!!)
}

class Fetch30DayLambda : suspend (CoroutineScope) -> List<Day30> {
    override suspend fun invoke(scope: CoroutineScope) = WeatherCache.service.getDay30(WeatherCache.currentCity.code!!)
}

class FetchLifeIndexLambda : suspend (CoroutineScope) -> List<Live> {
    override suspend fun invoke(scope: CoroutineScope) = WeatherCache.service.getLifeIndex(WeatherCache.currentCity.code!!)
}

/**
 * The answer is stored before show runs, so show reads the new value.
 */
class AirQualitySuccessLambda(private val show: () -> Unit) : suspend (CoroutineScope, Air) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, air: Air) {
        WeatherCache.airCache = air
        WeatherCache.daysLoaded = false
        show()
    }
}

class AirIndexSuccessLambda(private val show: () -> Unit) : suspend (CoroutineScope, WeatherIndex) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, index: WeatherIndex) {
        WeatherCache.indexCache = index
        WeatherCache.daysBackupLoaded = false
        show()
    }
}

/**
 * The 15-day and 30-day answers go to separate fields, days and daysBackup.
 */
class Forecast15dSuccessLambda(private val show: () -> Unit) : suspend (CoroutineScope, List<Day30>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, days: List<Day30>) {
        WeatherCache.days = days
        WeatherCache.livesLoaded = false
        show()
    }
}

class Forecast30dSuccessLambda(private val show: () -> Unit) : suspend (CoroutineScope, List<Day30>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, days: List<Day30>) {
        WeatherCache.daysBackup = days
        WeatherCache.indexesLoaded = false
        show()
    }
}

class LifeIndexSuccessLambda(private val show: () -> Unit) : suspend (CoroutineScope, List<Live>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, lives: List<Live>) {
        WeatherCache.liveCache = lives
        WeatherCache.airLoaded = false
        show()
    }
}

/** The error callback of one request: shows its toast. */
open class WeatherErrorLambda(private val showError: () -> Unit) : suspend (CoroutineScope, Throwable) -> Unit {
    /**
     * The Throwable is ignored, so every failure shows the same message.
     */
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) = showError()
}

/**
 * The per-request subclasses add nothing to WeatherErrorLambda; they only give each request its
 * own type.
 */
class AirQualityErrorLambda(showError: () -> Unit) : WeatherErrorLambda(showError)

class AirIndexErrorLambda(showError: () -> Unit) : WeatherErrorLambda(showError)

class Forecast15dErrorLambda(showError: () -> Unit) : WeatherErrorLambda(showError)

class Forecast30dErrorLambda(showError: () -> Unit) : WeatherErrorLambda(showError)

class LifeIndexErrorLambda(showError: () -> Unit) : WeatherErrorLambda(showError)
