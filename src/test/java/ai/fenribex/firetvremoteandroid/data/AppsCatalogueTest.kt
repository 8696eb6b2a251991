package ai.fenribex.firetvremoteandroid.data

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The apps catalogue (assets/apps.json) is read with Gson into AppsResponse by its JSON names. */
class AppsCatalogueTest {
    @Test
    fun catalogueEntryMapsItsJsonNames() {
        val json = """{"apps":[{"asin":"B0","categories":[{"id":"games"}],"img_url":"icon.png",
            "name":"Netflix","package_name":"com.netflix.ninja","rating":4}]}"""
        // single() also checks that exactly one entry was parsed.
        val app = Gson().fromJson(json, AppsResponse::class.java).apps.single()
        // The JSON uses package_name and img_url while the fields are camelCase, so each assert
        // checks one name mapping.
        assertEquals("com.netflix.ninja", app.packageName)
        assertEquals("icon.png", app.imgUrl)
        assertEquals(listOf("games"), app.categories?.map { it.id })
    }
}
