/*
 * Stand-in for the Baidu Frontia application base class. The app's Application extends it and
 * needs nothing from it beyond android.app.Application.
 */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
