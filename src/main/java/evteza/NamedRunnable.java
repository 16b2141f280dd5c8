/*
 * Runs a subclass's execute() with the current thread renamed to a name formatted once at
 * construction, and restores the previous name even if execute() throws.
 */
package evteza;

import okhttp3.internal.Util;

public abstract class NamedRunnable implements Runnable {
    protected final String threadName;

    public NamedRunnable(String str, Object... objArr) {
        this.threadName = Util.format(str, objArr);
    }

    protected abstract void execute();

    @Override
    public final void run() {
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(name);
        }
    }
}
