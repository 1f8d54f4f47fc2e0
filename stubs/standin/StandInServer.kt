// Stand-in for the services that can't be had here, on loopback port 18765: the map vendor's REST
// service (weather live and forecast, input tips, log upload; reached through the JVM proxy
// settings http.proxyHost=127.0.0.1 http.proxyPort=18765) and the maker's weather backend (the
// app's weather_api_base_url). Answers come from cities.json; unknown input gets 4xx or nothing.
package standin

import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

object StandInServer {
    const val PORT = 18765

    /** The log uploads received: type and body. */
    val uploads = CopyOnWriteArrayList<Pair<String, ByteArray>>()

    private val cities: JSONArray by lazy {
        JSONArray(StandInServer::class.java.getResourceAsStream("cities.json")!!.reader(Charsets.UTF_8).readText())
    }
    private var server: ServerSocket? = null

    @Synchronized
    fun start() {
        if (server != null) return
        val socket = ServerSocket(PORT, 50, InetAddress.getLoopbackAddress())
        server = socket
        thread(isDaemon = true, name = "stand-in") {
            while (true) {
                val client = socket.accept()
                thread(isDaemon = true) { client.use { serve(it) } }
            }
        }
    }

    /** One HTTP/1.1 request a connection; the target may be a path or, through the proxy, a URL. */
    private fun serve(client: Socket) {
        val input = client.getInputStream().buffered()
        fun line() = generateSequence { input.read().takeIf { it >= 0 } }.takeWhile { it != '\n'.code }
            .map { it.toByte() }.toList().toByteArray().toString(Charsets.UTF_8).trimEnd('\r')
        val target = URI(line().split(' ').getOrElse(1) { "/" })
        val headers = generateSequence { line().takeIf { it.isNotEmpty() } }
            .associate { it.substringBefore(':').lowercase() to it.substringAfter(':').trim() }
        val body = ByteArray(headers["content-length"]?.toInt() ?: 0).also { var n = 0; while (n < it.size) n += input.read(it, n, it.size - n) }
        val query = (target.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val answer = answer(target.path, query, body)
        val bytes = (answer ?: "{}").toString().toByteArray()
        client.getOutputStream().apply {
            write(("HTTP/1.1 ${if (answer == null) "400 Bad Request" else "200 OK"}\r\nContent-Type: application/json; charset=utf-8\r\n" +
                "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray())
            write(bytes)
            flush()
        }
    }

    private fun answer(path: String, query: Map<String, String>, body: ByteArray): Any? = when {
        path == "/v3/log/up" -> {
            uploads += (query["type"] ?: "") to body
            JSONObject().put("status", "1")
        }
        // A request without a key gets HTTP 400 and an empty object here, whereas the AMap web
        // service answers with status "0" and an error info in its JSON.
        path.startsWith("/v3/") && query["key"].isNullOrEmpty() -> null
        path == "/v3/weather/weatherInfo" -> weather(query["city"] ?: "", query["extensions"] == "all")
        path == "/v3/assistant/inputtips" -> query["keywords"]?.takeIf { it.isNotBlank() }?.let { tips(it) }
        path.startsWith("/weather/") -> city(query["code"] ?: "")?.opt(path.removePrefix("/weather/"))
        else -> null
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
            // Each day's one weather, wind and power fill both the day and night fields, with
            // daytemp from maxTemp and nighttemp from minTemp, where the AMap weather service
            // reports day and night separately.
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
