// Stand-in for the services that can't be had here, on loopback port 18765: the map vendor's REST
// service (weather live and forecast, input tips, log upload; reached through the JVM proxy
// settings http.proxyHost=127.0.0.1 http.proxyPort=18765) and the maker's weather backend (the
// app's weather_api_base_url). Answers come from cities.json; unknown input gets 4xx or nothing.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

object StandInServer {
    const val PORT = 18765

    /** The log uploads received: type and body. */
    val uploads = CopyOnWriteArrayList<Pair<String, ByteArray>>()

    private val cities: JSONArray by lazy {
        JSONArray(StandInServer::class.java.getResourceAsStream("cities.json")!!.reader(Charsets.UTF_8).readText())
    }
    private var server: HttpServer? = null

    @Synchronized
    fun start() {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
    }

    private fun handle(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val path = exchange.requestURI.path
        val body: Any? = when {
            path == "/v3/log/up" -> {
                uploads += (query["type"] ?: "") to exchange.requestBody.readBytes()
                JSONObject().put("status", "1")
            }
            path.startsWith("/v3/") && query["key"].isNullOrEmpty() -> null
            path == "/v3/weather/weatherInfo" -> weather(query["city"] ?: "", query["extensions"] == "all")
            path == "/v3/assistant/inputtips" -> query["keywords"]?.takeIf { it.isNotBlank() }?.let { tips(it) }
            path.startsWith("/weather/") -> city(query["code"] ?: "")?.opt(path.removePrefix("/weather/"))
            else -> null
        }
        val bytes = (body ?: "{}").toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (body == null) 400 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun city(code: String): JSONObject? =
        (0 until cities.length()).map { cities.getJSONObject(it) }.firstOrNull { it.getString("adcode") == code }

    /** A city by adcode or name; live conditions, or the forecast with its days. */
    private fun weather(cityQuery: String, forecast: Boolean): JSONObject {
        val answer = JSONObject().put("status", "1").put("info", "OK")
        val city = city(cityQuery) ?: (0 until cities.length()).map { cities.getJSONObject(it) }
            .firstOrNull { it.getString("name") == cityQuery }
        if (city == null || !city.has("live")) return answer.put("count", "0")
        val base = JSONObject().put("province", city.getString("province")).put("city", city.getString("name"))
            .put("adcode", city.getString("adcode")).put("reporttime", city.getJSONObject("live").getString("reporttime"))
        if (forecast) {
            val casts = JSONArray()
            city.getJSONArray("day15").let { days ->
                for (i in 0 until days.length()) days.getJSONObject(i).let { day ->
                    casts.put(JSONObject().put("date", day.getString("date")).put("week", day.getString("week"))
                        .put("dayweather", day.getString("weather")).put("nightweather", day.getString("weather"))
                        .put("daytemp", day.getString("maxTemp")).put("nighttemp", day.getString("minTemp"))
                        .put("daywind", day.getString("wind")).put("nightwind", day.getString("wind"))
                        .put("daypower", day.getString("power")).put("nightpower", day.getString("power")))
                }
            }
            return answer.put("count", "1").put("forecasts", JSONArray().put(base.put("casts", casts)))
        }
        val live = city.getJSONObject("live")
        live.keys().forEach { base.put(it, live.get(it)) }
        return answer.put("count", "1").put("lives", JSONArray().put(base))
    }

    /** Cities whose name contains the keyword, districts included. */
    private fun tips(keyword: String): JSONObject {
        val tips = JSONArray()
        for (i in 0 until cities.length()) {
            val city = cities.getJSONObject(i)
            if (city.getString("name").contains(keyword) || city.optString("parent").contains(keyword)) {
                tips.put(JSONObject().put("name", city.getString("name")).put("adcode", city.getString("adcode"))
                    .put("district", city.getString("province") + city.optString("parent")))
            }
        }
        return JSONObject().put("status", "1").put("count", tips.length().toString()).put("tips", tips)
    }
}
