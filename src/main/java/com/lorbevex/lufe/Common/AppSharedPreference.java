/*
 * Keeps two values in the private "photolufe" preferences file: a flag set once the intro has been
 * seen, and the login answer stored as Gson JSON. Android returns the same SharedPreferences
 * object for a given name, so every instance sees the same values.
 */
package com.lorbevex.lufe.Common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorbevex.lufe.PhotoApplication;
import com.lorbevex.lufe.model.AccesstokenDTO;

/**
 * The app's kept settings: whether the intro was seen, and the access token info of the login.
 */
public class AppSharedPreference {

    private static final String STARTUP_SCREEN_STATUS = "startup_screen_status";
    private static final String ACCESS_TOKEN_INFO = "access_token_info";
    private final SharedPreferences preferences;

    public AppSharedPreference() {
        preferences = PhotoApplication.getContext().getSharedPreferences("photolufe", Context.MODE_PRIVATE);
    }

    public boolean getStartupScreenStatus() {
        return preferences.getBoolean(STARTUP_SCREEN_STATUS, false);
    }

    public void setStartupScreenStatus() {
        // The write reaches disk asynchronously but is visible to readers at once; nothing here
        // ever clears the flag.
        preferences.edit().putBoolean(STARTUP_SCREEN_STATUS, true).apply();
    }

    /**
     * Null when no user has logged in.
     */
    public AccesstokenDTO getAccessTokenInfo() {
        String json = preferences.getString(ACCESS_TOKEN_INFO, null);
        return json == null ? null : new Gson().fromJson(json, AccesstokenDTO.class);
    }

    public void setAccessTokenInfo(AccesstokenDTO accessTokenInfo) {
        preferences.edit().putString(ACCESS_TOKEN_INFO, new Gson().toJson(accessTokenInfo)).apply();
    }
}
