package com.dranoren.carsick.data.bean

/** One hour: temperatures in °C as text. */
data class Hour24(
    var time: String? = null,
    var temp: String = "",
    var weather: String? = null,
    var minTemp: String? = null,
    var maxTemp: String? = null,
    var teDay: Boolean = false
)

/** One day of the 15- or 30-day forecast. */
data class Day30(var date: String? = null, var weather: String? = null, var maxTemp: String? = null, var minTemp: String? = null)

/** Air quality. */
data class Air(var aqi: String? = null, var quality: String? = null, var pm25: String? = null)

/** The air index and its advice. */
data class WeatherIndex(var level: String? = null, var tip: String? = null)

/** One life index, such as dressing or car washing. */
data class Live(var name: String? = null, var level: String? = null, var desc: String? = null)
