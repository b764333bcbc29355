/*
 * Reads, writes and removes one string under the fixed key "ads_key" in the app's default
 * SharedPreferences. clear wipes every key in that preferences file, not only this one.
 */
package com.pelnovel.sports_live.Constrain;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AdsPref {


    //ad network names
    public final static String facebook = "facebook";
    public final static String startapp = "startapp";
    public final static String admob = "admob";

    String adskey = "ads_key";
    SharedPreferences sharedPreferences;
    Context context;

    public AdsPref(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }



    public String getString() {
        // Returns "" when nothing has been saved yet.
        return this.sharedPreferences.getString(adskey, "");
    }

    public void putString(String stringToSave) {
        // apply writes to disk asynchronously, but later reads see the new value at once.
        this.sharedPreferences.edit().putString(adskey, stringToSave).apply();
    }

    public void remove() {
        this.sharedPreferences.edit().remove(adskey).apply();
    }

    public void clear() {
        this.sharedPreferences.edit().clear().apply();
    }
}
