/*
 * Keeps an Application inside a ViewModel and returns it, cast unchecked to whatever Application
 * subtype the caller asks for.
 */
package androidx.lifecycle

import android.app.Application

abstract class AndroidViewModel(application: Application) : ViewModel() {
    private val application: Application = application

    open fun <T : Application> getApplication(): T {
        return this.application as T
    }
}
