/*
 * Loads an app catalogue from the repository and turns it into a default list of category headers
 * and apps. It exposes that list through listLiveData and titleLiveData; category and search
 * filters overwrite them until resetAppList restores the default. getAppList must run first, since
 * it fills appList, which the list builder and both filters read. An observer on the TV's package
 * list rebuilds the default list when installed packages change. openApp launches an app on the
 * connected TV, skipping the quota for premium users.
 */
package ai.fenribex.firetvremoteandroid.ui.apps

import ai.fenribex.firetvremoteandroid.data.AppInfoItem
import ai.fenribex.firetvremoteandroid.data.AppsResponse
import ai.fenribex.firetvremoteandroid.data.Category
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppManager
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.FireTVManager
import kotlin.Pair
import unnamed.QuotaManager
import unnamed.Repository
import unnamed.ResourceState
import unnamed.isConnected
import androidx.lifecycle.Observer
import unnamed.showToast

class AppsViewModel(
    private val application: Application,
    val fireTVManager: FireTVManager,
    private val repository: Repository,
    val quotaManager: QuotaManager,
    private val appPreference: AppPreferences,
    val appManager: AppManager
) : BaseViewModel(application) {
    private var job: Job? = null
    // Full response paired with its distinct, non-blank categories
    private lateinit var appList: Pair<AppsResponse, List<Category>>
    private lateinit var defaultAppList: List<Any>
    var categorySelected:Boolean = false
    val listLiveData = MutableLiveData<List<Any>>(arrayListOf())
    val titleLiveData = MutableLiveData("Apps & Games")

    /**
     * Builds a flat mixed list: a Recents header and every catalogue app installed on the TV,
     * then, per category, a header and at most eight of its apps. For example, three categories of
     * 20 apps each give 1 + installed + 3 × 9 entries, and an app in two categories appears under
     * both.
     */
    private fun buildAppList():List<Any>{
        val list = arrayListOf<Any>()
        var (fullAppList,fullCategoriesList) = appList
        val installedList = fireTVManager.installedPackages.toList()
        list.add(Category("Recents"))
        list.addAll(fullAppList.apps.filter { installedList.contains(it.packageName) })

        fullCategoriesList.forEach { category ->
            list.add(Category(category.id))
            list.addAll(fullAppList.apps.filter { it.categories?.contains(category) == true }.take(8))
        }
        return list
    }

    // The TV's installed packages arrive after the listing is asked for: Recents are rebuilt then.
    private val packagesObserver = Observer<List<String>> {
        // The observer can fire before any response arrives, and reading the lateinit appList then
        // would throw.
        if (::appList.isInitialized) {
            defaultAppList = buildAppList()
            // An open category view is left alone; otherwise the shown list is replaced with the
            // rebuilt default.
            if (!categorySelected) resetAppList()
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        fireTVManager.packageList.observeForever(packagesObserver)
    }

    override fun onCleared() {
        fireTVManager.packageList.removeObserver(packagesObserver)
        super.onCleared()
    }

    fun getAppList() {
        // Recents come from the connected TV's third-party packages.
        if (fireTVManager.isConnected()) fireTVManager.listThirdPartyPackages()
        // Cancelling the previous collection stops an older request from overwriting appList after
        // a newer one.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            repository.getAppList().collect { state ->
                when (state) {
                    is ResourceState.Success<AppsResponse> -> {
                        // Null entries and categories with a null or blank id are dropped. The set
                        // removes equal duplicates and keeps first-seen order.
                        val categories =
                            state.data?.apps
                                    ?.flatMap { it.categories.orEmpty() }
                                    ?.filterNotNull()
                                    ?.filter { !it.id.isNullOrBlank() }
                                    ?.toSet()
                                    ?: setOf()

                        // A success without data keeps the previous list.
                        state.data?.let {
                            appList = Pair(it, categories.toList())
                            defaultAppList = buildAppList()
                            // This runs on the IO dispatcher, which is why resetAppList posts its
                            // values.
                            resetAppList()
                        }

                    }
                    is ResourceState.Loading -> {
                    }
                    is ResourceState.Error -> {
                    }
                }
            }
        }
    }

    /**
     * Calling this before getAppList has stored a response throws, because appList is lateinit. An
     * empty match still shows an empty list, titled with the raw id.
     */
    fun getAppListByCategoryId(selectedCategoryId:String){
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO){
                var (fullAppList, _) = appList
                fullAppList.apps.filter { it.categories?.any { category -> category?.id == selectedCategoryId } == true }
            }?.let {
                listLiveData.value = it
                titleLiveData.value = selectedCategoryId
                categorySelected = true
            }
        }
    }

    fun getAppListBySearch(searchedText:String){
        // Search is ignored until a default list exists, and a blank query restores that list.
        if (!::defaultAppList.isInitialized) return
        if(searchedText.isBlank()) {
            resetAppList()
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO){
                var (fullAppList, _) = appList
                // Matching is a case-insensitive substring test on the name, so an app without a
                // name never matches a non-blank query. The title and categorySelected stay
                // unchanged.
                fullAppList.apps.filter { it.name?.lowercase().orEmpty()?.contains(searchedText.lowercase())==true }
            }?.let {
                listLiveData.value = it
            }
        }
    }

    /**
     * postValue makes this callable from any thread, but the list and title change later on the
     * main thread, while categorySelected changes at once.
     */
    fun resetAppList(){
        titleLiveData.postValue("Apps & Games")
        listLiveData.postValue(defaultAppList)
        categorySelected = false
    }

    fun openApp(appInfo: AppInfoItem) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!fireTVManager.isConnected()) {
                withContext(Dispatchers.Main) { openConnectionEvent.value = Unit }
                return@launch
            }
            if(appManager.isPremium()){
                if (appInfo.packageName != null) {
                    fireTVManager.launchApp(appInfo.packageName)
                } else {
                    showToast("Package name error", true)
                }
                return@launch
            }
            // Non-premium users need quota. The use is recorded before the package name is
            // checked.
            if (!quotaManager.hasQuota("quota_cast_app")) {
                showQuotaLimit()
                return@launch
            }
            onFeatureUsed("cast_app")
            quotaManager.record("quota_cast_app")
            if (appInfo.packageName != null) {
                fireTVManager.launchApp(appInfo.packageName)
            } else {
                showToast("Package name error", true)
            }
        }
    }

    companion object
}
