/*
 * Implements SessionComponent by returning the objects held by the session package's _Provider
 * classes, each read through its get() call. injectSessionTask fills a SessionEndDetectorTask's
 * fields from the same providers.
 */
package app.sessionbinding

import app.component.SessionComponent
import ir.dorravo.session.SentryDataProvider
import ir.dorravo.session.SentryDataProvider_Provider
import ir.dorravo.session.Session
import ir.dorravo.session.SessionProvider
import ir.dorravo.session.SessionProvider_Provider
import ir.dorravo.session.Session_Provider
import ir.dorravo.session.di.AppState_Provider
import ir.dorravo.session.tasks.SessionEndDetectorTask

internal class SessionBindings : SessionComponent {

    override fun getSessionProvider(): SessionProvider = SessionProvider_Provider.get()

    override fun getSession(): Session = Session_Provider.get()

    override fun getSentryDataProvider(): SentryDataProvider = SentryDataProvider_Provider.get()

    /**
     * Sets both fields on the given task in place, so the task must pass through here before it
     * reads sessionProvider or appState.
     */
    override fun injectSessionTask(task: SessionEndDetectorTask) {
        task.sessionProvider = SessionProvider_Provider.get()
        task.appState = AppState_Provider.get()
    }

    companion object
}
