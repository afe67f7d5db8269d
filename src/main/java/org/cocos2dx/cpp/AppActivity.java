/*
 * Loads the native cocos2dcpp library when the class is first used, and keeps a static reference
 * to the activity that is live between onCreate and onDestroy. Orientation changes are passed on
 * to JniInterface.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public class AppActivity extends Activity {

    static {
        System.loadLibrary("cocos2dcpp");
    }

    private static AppActivity instance;

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        JniInterface.onOrientationChanged(newConfig.orientation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that getInstance returns null after destruction instead of a destroyed
        // activity.
        instance = null;
    }
}
