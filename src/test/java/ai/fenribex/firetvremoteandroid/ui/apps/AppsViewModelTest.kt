/*
 * Builds AppsViewModel by hand on a plain Application, giving it its own FireTVManager,
 * QuotaManager and AppPreferences, and checks the lists and events it publishes. Each test calls a
 * view-model method and then polls listLiveData or an event with await, draining the main looper
 * between sleeps, because the work runs off the main thread and posts its results back. The DAO is
 * a dynamic proxy whose every method throws, so any database access on these paths fails the test
 * at once.
 */
package ai.fenribex.firetvremoteandroid.ui.apps


import ai.fenribex.firetvremoteandroid.data.AppInfoItem
import ai.fenribex.firetvremoteandroid.data.Category
import ai.fenribex.firetvremoteandroid.database.MyDao
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppManager
import unnamed.AppPreferences
import unnamed.FireTVManager
import unnamed.QuotaManager
import unnamed.RepositoryImpl

/**
 * The Apps screen's list from the shipped catalogue (assets/apps.json): Recents from the TV's
 * packages, then a header per category with up to 8 apps; a category, a search, and the daily
 * launch quota of an unpaid user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppsViewModelTest {
    private lateinit var fireTVManager: FireTVManager
    private lateinit var quotaManager: QuotaManager
    private lateinit var viewModel: AppsViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val dao = Proxy.newProxyInstance(MyDao::class.java.classLoader, arrayOf(MyDao::class.java)) { _, _, _ ->
            throw UnsupportedOperationException("the Apps screen never uses the database")
        } as MyDao
        fireTVManager = FireTVManager(app)
        quotaManager = QuotaManager(app)
        val preferences = AppPreferences(app)
        viewModel = AppsViewModel(
            app, fireTVManager, RepositoryImpl(dao, preferences, fireTVManager, app),
            quotaManager, preferences, AppManager()
        )
    }

    /**
     * Polls until done accepts the current value or 10 s pass, then returns whatever value is
     * there. It never fails on a timeout, so the caller's assertion or !! reports it instead.
     */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(data.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value
    }

    /** Lets a launch on the IO dispatcher finish and its events reach the main thread. */
    private fun settle() {
        // Fifteen rounds of a 20 ms sleep and a looper drain give the background work about 300
        // ms, with no condition that ends the wait early.
        repeat(15) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun loadDefaultList(): List<Any> {
        viewModel.getAppList()
        // The list holds an empty list before anything loads (see
        // clearingTheSearchBeforeTheListArrivesKeepsTheEmptyList), so the wait is for a list that
        // is not empty.
        return await(viewModel.listLiveData) { !it.isNullOrEmpty() }!!
    }

    @Test
    fun listShowsRecentsThenEachCategoryWithUpToEightApps() {
        // Recents are built from these installed packages; the expected order puts Netflix before
        // VLC, which is not the order they are added here.
        fireTVManager.installedPackages.addAll(listOf("org.videolan.vlc", "com.netflix.ninja"))
        val list = loadDefaultList()

        assertEquals(Category("Recents"), list[0])
        val recents = list.drop(1).takeWhile { it is AppInfoItem }.map { (it as AppInfoItem).packageName }
        assertEquals(listOf("com.netflix.ninja", "org.videolan.vlc"), recents)

        val sections = LinkedHashMap<String, MutableList<AppInfoItem>>()
        // Splits the rest of the list at each Category: a header opens a new section and every app
        // joins the last section opened. An app before any header would make last() throw.
        list.drop(1 + recents.size).forEach { item ->
            if (item is Category) sections[item.id!!] = ArrayList() else sections.values.last().add(item as AppInfoItem)
        }
        assertEquals(listOf("video_streaming", "kids", "utilities", "news", "music", "games"), sections.keys.toList())
        // video_streaming holds 9 apps in the catalogue: the section shows the first 8.
        assertEquals(8, sections["video_streaming"]!!.size)
        // Each app in a section must list that section's id among its own categories.
        sections.forEach { (id, apps) -> assertTrue(apps.all { app -> app.categories!!.any { it.id == id } }) }
    }

    @Test
    fun categoryShowsAllItsAppsAndBackReturns() {
        val defaultList = loadDefaultList()

        viewModel.getAppListByCategoryId("video_streaming")
        // Waits for any list other than the default one; the category view holds all nine
        // video_streaming apps rather than the eight the default view caps it at.
        val category = await(viewModel.listLiveData) { it != defaultList }!!
        assertEquals(9, category.size)
        assertEquals("video_streaming", viewModel.titleLiveData.value)
        assertTrue(viewModel.categorySelected)

        viewModel.resetAppList()
        // resetAppList is expected to bring back a list equal to the first one loaded.
        assertEquals(defaultList, await(viewModel.listLiveData) { it == defaultList })
        assertFalse(viewModel.categorySelected)
    }

    @Test
    fun searchMatchesNamesIgnoringCase() {
        val defaultList = loadDefaultList()

        viewModel.getAppListBySearch("rAdIo")
        val found = await(viewModel.listLiveData) { it != defaultList }!!
        assertEquals(listOf("iHeartRadio", "TuneIn Radio"), found.map { (it as AppInfoItem).name })
    }

    @Test
    fun clearingTheSearchBeforeTheListArrivesKeepsTheEmptyList() {
        viewModel.getAppListBySearch("")
        assertEquals(emptyList<Any>(), viewModel.listLiveData.value)
    }

    @Test
    fun unpaidUserIsRefusedTheFourthLaunchOfTheDay() {
        loadDefaultList()
        // Marking the manager connected without a TV lets openApp get past the connection check;
        // openConnectionEvent staying null confirms that it did.
        fireTVManager.connected = true
        // With a quota of 3, launches 1 to 3 pass, and the 4th must fire openPremiumEvent exactly
        // once.
        quotaManager.setQuota("quota_cast_app", 3)
        var refused = 0
        viewModel.openPremiumEvent.observeForever { refused++ }
        val app = AppInfoItem(name = "Netflix", packageName = "com.netflix.ninja")

        repeat(3) {
            viewModel.openApp(app)
            // Settling between launches lets each launch's quota record land before the next
            // launch checks the quota.
            settle()
        }
        assertEquals(0, refused)
        assertNull(viewModel.openConnectionEvent.value)

        viewModel.openApp(app)
        await(viewModel.openPremiumEvent) { refused > 0 }
        assertEquals(1, refused)
    }
}
