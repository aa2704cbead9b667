/*
 * An Application subclass that only logs a line when the process starts.
 */
package com.mm.activity;

import android.app.Application;
import android.util.Log;

public class Myapplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("gu", "init11");
    }
}
