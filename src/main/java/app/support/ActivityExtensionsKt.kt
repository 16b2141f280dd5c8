/*
 * Gives an Activity's simple class name, such as "MainActivity".
 */
package app.support

import android.app.Activity

internal val Activity.activityName: String
    get() = javaClass.simpleName
