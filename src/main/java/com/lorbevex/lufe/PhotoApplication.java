/*
 * Holds the app-wide pieces: a static reference to itself set in onCreate, one lazily built Volley
 * queue, one preferences wrapper, and the routing used after the splash, intro and login. The
 * static methods here all read that reference, so they work only once the Application has been
 * created.
 */
package com.lorbevex.lufe;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.lorbevex.lufe.Activites.HomeActivity;
import com.lorbevex.lufe.Activites.LoginActivity;
import com.lorbevex.lufe.Activites.ProductDemoActivity;
import com.lorbevex.lufe.Common.AppSharedPreference;
import com.lorbevex.lufe.database.DBHelper;

/**
 * The manifest's application. It is reachable from anywhere through getContext() and decides which
 * screen comes after the splash and the intro.
 */
public class PhotoApplication extends Application {

    /**
     * Null until onCreate runs; getContext returns it, and isNetAvailable and getRequestQueue
     * dereference it.
     */
    private static PhotoApplication context;
    private AppSharedPreference sharedPreference;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isNetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the result is false rather than
        // an exception.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The one Volley queue that every screen's requests go through, started on first use.
     */
    public static RequestQueue getRequestQueue() {
        if (context.requestQueue == null) {
            context.requestQueue = Volley.newRequestQueue(context);
        }
        return context.requestQueue;
    }

    public AppSharedPreference getSharedPreference() {
        if (sharedPreference == null) {
            sharedPreference = new AppSharedPreference();
        }
        return sharedPreference;
    }

    /**
     * Opens the intro until it has been seen, then login while no user is active, else home.
     */
    public void checkUserAvailability(Activity activity) {
        Class<?> next;
        // The checks run in this order, so an unseen intro wins even for a logged-in user. For
        // example, a first launch opens ProductDemoActivity, and after the intro with no active
        // user it opens LoginActivity.
        if (!getSharedPreference().getStartupScreenStatus()) {
            next = ProductDemoActivity.class;
        } else if (new DBHelper(this).getActiveUserInfo() == null) {
            next = LoginActivity.class;
        } else {
            next = HomeActivity.class;
        }
        // Only the next screen is started; finishing the calling activity is left to the caller.
        activity.startActivity(new Intent(activity, next));
    }
}
