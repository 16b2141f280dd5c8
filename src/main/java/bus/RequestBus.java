package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The bus screens post their Request* events on. It is the app's default EventBus, where
 * ApiEventHandler listens.
 */
public class RequestBus {

    private static final RequestBus instance = new RequestBus();

    public static RequestBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
