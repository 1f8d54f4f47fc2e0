/*
 * Declares the weather backend's GET endpoints for Retrofit. Each one sends the city code as the
 * query parameter code, and the Retrofit instance that creates the interface turns the body into
 * the declared type. All are suspend functions, so callers invoke them from a coroutine.
 */
package api

import com.dranoren.carsick.data.bean.Air
import com.dranoren.carsick.data.bean.Day30
import com.dranoren.carsick.data.bean.Hour24
import com.dranoren.carsick.data.bean.Live
import com.dranoren.carsick.data.bean.WeatherIndex
import retrofit2.http.GET
import retrofit2.http.Query

/** The maker's weather backend; code is a city's adcode. */
interface WeatherApi {
    @GET("weather/hour24")
    suspend fun getHour24(@Query("code") code: String): List<Hour24>

    @GET("weather/air")
    suspend fun getAir(@Query("code") code: String): Air

    @GET("weather/airIndex")
    suspend fun getAirIndex(@Query("code") code: String): WeatherIndex

    /**
     * The 15-day and 30-day forecasts share the Day30 element type and differ only in path.
     */
    @GET("weather/day15")
    suspend fun getDay15(@Query("code") code: String): List<Day30>

    @GET("weather/day30")
    suspend fun getDay30(@Query("code") code: String): List<Day30>

    @GET("weather/life")
    suspend fun getLifeIndex(@Query("code") code: String): List<Live>
}
