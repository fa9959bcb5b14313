package com.torreza.niuniu.global;

import android.app.Application;

/**
 * The application, kept for code that has no context of its own.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }
}
