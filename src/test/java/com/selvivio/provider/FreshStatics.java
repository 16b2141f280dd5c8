package com.selvivio.provider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.Map;

import app.helpers.FileStorage;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Before each test: a process starts with these statics fresh, but one test JVM keeps them. ButterKnife's click
 * debounce is re-armed by a looper message that the reset between tests drops; FileStorage and FileProvider keep
 * the first test's files folder; G keeps the last profile and values it held; the event bus keeps the last test's
 * screens as subscribers; the push filter keeps the ids it has seen.
 */
public class FreshStatics implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            // before the first test the main looper is not there yet, and neither is a stale debounce
            if (android.os.Looper.getMainLooper() != null) set(DebouncingOnClickListener.class, "enabled", true);
            set(FileStorage.class, "instance", null);
            com.selvivio.provider.utils.G.profile = null;
            com.selvivio.provider.utils.G.lastValue = com.selvivio.provider.utils.G.lastUrl = "";
            com.selvivio.provider.utils.G.blockMessage = com.selvivio.provider.utils.G.ticketRedirect = "";
            com.selvivio.provider.utils.G.enabled = true;
            com.selvivio.provider.activities.HomeActivity.instance = null;
            com.selvivio.provider.fragments.requestes.ComingJobsFragment.pendingBookingId = null;
            set(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            set(com.selvivio.provider.notification.builder.DuplicationFilter.class, "duplicationFilterInstance", null);
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
