package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's activity, which hosts the native game's view: a plain Activity.
 */
public class AppActivity extends Activity {
}
