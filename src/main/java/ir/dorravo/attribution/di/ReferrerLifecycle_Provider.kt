/*
 * Exposes a ReferrerComponent obtained from the component kept by ReferrerComponentHolder.
 */
package ir.dorravo.attribution.di

import holder.ReferrerComponentHolder
import referrer.ReferrerComponent

internal object ReferrerLifecycle_Provider {
    fun get(): ReferrerComponent = ReferrerComponentHolder.referrerComponent.referrerComponent()
}
