/*
 * Builds each app-wide object from the Application. Some objects are made fresh here, while others
 * come from existing singletons. The DAO and the repository are built from objects the graph
 * already holds.
 */
package unnamed;

import ai.fenribex.firetvremoteandroid.database.AppDatabase;
import ai.fenribex.firetvremoteandroid.database.MyDao;

import android.app.Application;

import com.connectsdk.discovery.DiscoveryManager;

/** The app's Dagger module: how each app-wide object of the graph is made. */
public final class AppModule {
    public AdsManager provideAdsManager(Application application) {
        return new AdsManager(application);
    }

    public BillingClientManager provideBillingClientManager(Application application) {
        return new BillingClientManager(application);
    }

    public QuotaManager provideQuotaManager(Application application) {
        return new QuotaManager(application);
    }

    public DiscoveryManager provideDiscoveryManager(Application application) {
        // init must run before getInstance, which then returns the shared discovery singleton.
        DiscoveryManager.init(application);
        return DiscoveryManager.getInstance();
    }

    public ChatManager provideChatManager(Application application) {
        return new ChatManager(application);
    }

    public AnalyticsManager provideAnalyticsManager(Application application) {
        // Returns AnalyticsManager's shared instance instead of building one.
        return AnalyticsManager.Companion.getInstance();
    }

    public Repository provideRepository(MyDao dao, AppPreferences preferences, FireTVManager fireTVManager,
            Application application) {
        // The repository is built from the DAO, the preferences and the FireTVManager that the
        // graph supplies.
        return new RepositoryImpl(dao, preferences, fireTVManager, application);
    }

    public AppDatabase provideDatabase(Application application) {
        return AppDatabase.Companion.buildDatabase(application);
    }

    public MyDao provideDao(AppDatabase database) {
        // The DAO comes from the provided database instance, so both use the same database.
        return database.myDao();
    }
}
