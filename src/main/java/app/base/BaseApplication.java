package app.base;

import android.app.Application;

/**
 * Superclass of the app's Application class (G).
 */
public class BaseApplication extends Application {
}
