/*
 * Robolectric tests for the map SDK classes the app uses: live and forecast weather lookups, the
 * privacy consent checks that guard building a weather search, input tips delivered to a listener,
 * and crash and ANR reports written under filesDir/a and uploaded. Reports are sorted into
 * subfolders by type. The stored and drain helpers let tests count files per folder and wait on
 * the SDK's background executor before checking. Privacy consent, the logger and the ANR flag are
 * global state that the tests set as they go.
 */
package app.weather

import android.app.Application
import android.os.Looper
import app.idleUntil
import com.amap.api.col.s.PrivacyState
import com.amap.api.col.s.SdkTasks
import com.amap.api.col.s.WeatherSearchCore
import com.amap.api.services.core.AMapException
import inputtips.InputTip
import inputtips.Inputtips
import inputtips.InputtipsQuery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.Search
import standin.StandInServer
import weather.ReportInfoFactory
import weatherdata.WeatherQuery
import java.io.File
import java.util.concurrent.TimeUnit

/** The map SDK part: weather behind the privacy gate, input tips, log reporting. */
@RunWith(RobolectricTestRunner::class)
class SdkTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Starts StandInServer before each test; the report test checks its uploads list.
        StandInServer.start()
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun stop() = stopKoin()

    /**
     * Builds a weather search for a city or adcode. Null leaves the query unset, which searchLive
     * rejects with error code 1901.
     */
    private fun query(city: String?) = WeatherSearchCore(app).apply { query = city?.let { WeatherQuery(it) } }

    @Test
    fun liveWeatherOfACityWithConsent() {
        // An adcode works as the city; the result echoes the query and fills every live field as a
        // string.
        val live = WeatherSearchCore.searchLive(query("110000"))
        assertEquals("110000", live.query.city)
        with(live.data) {
            assertEquals(listOf("北京", "110000", "晴", "3", "北", "≤3", "20", "2026-12-15 20:00:00"),
                listOf(city, adcode, weather, temperature, windDirection, windPower, humidity, reportTime))
        }
        // An adcode with no match gives a result whose data is null rather than an exception.
        assertNull(WeatherSearchCore.searchLive(query("999999")).data)
        assertEquals(1901, assertThrows(AMapException::class.java) { WeatherSearchCore.searchLive(query(null)) }.errorCode)
    }

    @Test
    fun privacyGateRefusesWithTheFirstFailingStage() {
        // code() expects the constructor to throw and returns its error code. Each step below
        // clears one consent stage, so each code belongs to the next stage still failing.
        fun code() = assertThrows(AMapException::class.java) { WeatherSearchCore(app) }.errorCode
        PrivacyState.showStatus = PrivacyState.ShowStatus.Unknow
        assertEquals(555570, code())
        PrivacyState.showStatus = PrivacyState.ShowStatus.NotShow
        assertEquals(555571, code())
        PrivacyState.updatePrivacyShow(app, false, true)
        assertEquals(555573, code())
        PrivacyState.updatePrivacyShow(app, true, true)
        PrivacyState.updatePrivacyAgree(app, false)
        assertEquals(555575, code())
        PrivacyState.updatePrivacyAgree(app, true)
        // With every stage passed, construction no longer throws, and consent stays granted after
        // the test.
        WeatherSearchCore(app)
    }

    @Test
    fun forecastWithItsDays() {
        // A city name instead of an adcode also resolves, and the forecast reports the matching
        // adcode.
        val forecast = WeatherSearchCore.searchForecast(query("北京")).data
        assertEquals("110000", forecast.adcode)
        assertEquals(listOf("晴", "多云", "阴"), forecast.forecasts.map { it.dayWeather })
        assertEquals("5", forecast.forecasts[0].dayTemp)
        assertEquals("-6", forecast.forecasts[0].nightTemp)
    }

    @Test
    fun inputTipsReachTheListenerOnTheMainThread() {
        val results = mutableListOf<Pair<List<InputTip>, Int>>()
        // The listener checks that it is called on the main looper before recording tips and code.
        val listener = Search.Listener { tips, code ->
            assertEquals(Looper.getMainLooper(), Looper.myLooper())
            results += tips to code
        }
        // A real keyword and a blank one are each searched on their own task through the shared
        // worker pool.
        for (keyword in listOf("合肥", " ")) {
            val search = Inputtips(app, InputtipsQuery(keyword)).search
            search.listener = listener
            // WorkerPool.instance is created on first use, so the test builds one if none exists
            // yet.
            if (WorkerPool.instance == null) WorkerPool.instance = WorkerPool()
            WorkerPool.instance.executor.execute(SearchTask(search))
        }
        // The two answers may arrive in either order, so they are told apart below by code: 1000
        // for the keyword, 1901 for the blank.
        idleUntil { results.size == 2 }
        val (tips, code) = results.first { it.second == 1000 }
        assertEquals(listOf("合肥市", "蜀山区", "包河区"), tips.map { it.name })
        assertEquals("340104", tips[1].adcode)
        assertEquals(1901, results.first { it.second != 1000 }.second)
    }

    /**
     * Counts the report files in one type folder. For a missing folder, list() gives null and the
     * count is 0.
     */
    private fun stored(type: String) = File(app.filesDir, "a/$type").list()?.size ?: 0

    /**
     * Blocks until an empty task submitted to the SDK dispatcher's executor has run, and fails
     * after 10 s.
     */
    private fun drain() = SdkTasks.dispatcher.executor.submit {}.get(10, TimeUnit.SECONDS)

    @Test
    fun reportsAreStoredByTypeAndUploadedWhenAllowed() {
        drain()
        val info = ReportInfoFactory.create(false)
        // Removing the report folders first means the counts below come only from this test.
        File(app.filesDir, "a").deleteRecursively()
        AnrReporter.writeReport(app, info, 1, "Crash", "at x")
        AnrReporter.writeReport(app, info, 2, "ANR", "at y")
        AnrReporter.writeReport(app, info, 0, "Start", "at z")
        AnrReporter.writeReport(app, info, 7, "Other", "at w")
        // Type 1 lands in b, 2 in d and 0 in c. Type 7 makes no folder, as the total of three
        // folders shows.
        assertEquals(listOf(1, 1, 1), listOf("b", "d", "c").map { stored(it) })
        assertEquals(3, File(app.filesDir, "a").list()!!.size)

        StandInServer.uploads.clear()
        // With settings false the d file stays. With true it is sent and deleted.
        KeyUploadTask(app, AnrSettings(false), "d").run()
        assertEquals(1, stored("d"))
        KeyUploadTask(app, AnrSettings(true), "d").run()
        assertEquals(0, stored("d"))
        // With a 3600000 ms KeyManager, the first run sends b. The run right after leaves the
        // newer b report stored, and uploads shows one b.
        val hourly = KeyManager(app, 3600000, "test", KeyProvider(app))
        KeyUploadTask(app, hourly, "b").run()
        AnrReporter.writeReport(app, info, 1, "Crash", "at v")
        KeyUploadTask(app, hourly, "b").run()
        assertEquals(1, stored("b"))
        assertEquals(listOf("d", "b"), StandInServer.uploads.map { it.first })

        // With the ANR flag on, StartupTask sends the stored c and b reports; drain waits for its
        // background work first.
        AnrReporter.anrEnabled = true
        StartupTask(app).run()
        drain()
        assertEquals(listOf(0, 0), listOf(stored("c"), stored("b")))
        assertTrue(StandInServer.uploads.map { it.first }.containsAll(listOf("c", "b")))

        // With no logger, logError stores nothing. Once a Logger is set, the same call writes one
        // b report.
        ErrorLogger.logger = null
        ErrorLogger.logError("t", "w", RuntimeException())
        assertEquals(0, stored("b"))
        ErrorLogger.logger = Logger(app, info)
        ErrorLogger.logError("t", "w", RuntimeException("boom"))
        assertEquals(1, stored("b"))
    }

    @Test
    fun anrTraceOfARegisteredPackageIsReported() {
        drain()
        // The trace is read from this absolute path. The test writes it on the host and deletes it
        // in finally, along with its folder if the test made that folder.
        val traces = File("/data/anr/traces.txt")
        val created = !traces.parentFile!!.exists()
        traces.parentFile!!.mkdirs()
        // The trace names a package on its Cmd line and blocks main in a map SDK frame, followed
        // by eight Handler frames, call1 to call8.
        traces.writeText(
            "----- pid 42 at 2026-12-15 -----\nCmd line: com.dranoren.carsick\n\"main\" prio=5 tid=1 Blocked\n" +
                "  at com.amap.api.services.core.Query.run(Query.java:10)\n" +
                (1..8).joinToString("") { "  at android.os.Handler.call$it(Handler.java:$it)\n" } + "\n"
        )
        try {
            File(app.filesDir, "a/d").deleteRecursively()
            // AppUtil.addListener gets report info before collection; the first trace then yields
            // one d report.
            AppUtil.addListener(ReportInfoFactory.create(false))
            AnrReporter.collectAnrTrace(app)
            assertEquals(1, stored("d"))
            assertTrue(AnrReporter.traceLines.any { it?.contains("Query.run") == true })
            // Lines without "Handler." compare as themselves and start with characters that sort
            // below c. The maximum is therefore the highest kept Handler frame, call6, so later
            // frames were not kept.
            assertEquals("call6(Handler.java:6)", AnrReporter.traceLines.filterNotNull().maxOf { it.substringAfter("Handler.") })
            // a later trace with no registered package's line reports nothing
            traces.writeText("----- pid 43 -----\n\"main\" prio=5 tid=1 Blocked\n  at android.os.Handler.call(Handler.java:1)\n\n")
            AnrReporter.collectAnrTrace(app)
            assertEquals(1, stored("d"))
        } finally {
            traces.delete()
            if (created) traces.parentFile!!.delete()
        }
    }
}
