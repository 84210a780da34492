package timeup.com.tomato;

import android.app.Application;
import android.content.Context;

import i.f.i.p;

import org.litepal.LitePal;

import timeup.com.tomato.entity.ApiConfig;

/**
 * The application: sets up the storage and the base URL of the HTTP requests.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance and getContext return this application. Before onCreate runs,
        // both return null.
        instance = this;
        // LitePal is set up before any screen queries it.
        LitePal.initialize(this);
        // The system property lets a run point the requests at another server.
        p.setBaseUrl(System.getProperty("tomato.api.baseUrl", ApiConfig.baseUrl));
    }
}
