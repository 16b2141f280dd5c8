package evteza;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

import okhttp3.OkHttpClient;
import okhttp3.a_2;
import okhttp3.f0_2;
import okhttp3.g_2;
import okhttp3.h0_2;
import okhttp3.internal.connection.c_2;
import okhttp3.internal.connection.f_2;
import okhttp3.m_2;
import okhttp3.n_2;
import okhttp3.y_2;

public abstract class InternalBridge {
    /**
     * Null until assigned. It must be set before any method is called through it.
     */
    public static InternalBridge instance;

    public abstract void addHeaderLenient(y_2.a_2 builder, String line);

    public abstract void addHeaderLenient(y_2.a_2 builder, String name, String value);

    public abstract void applyConnectionSpec(n_2 connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public abstract int getCode(h0_2.a_2 codeBuilder);

    /**
     * Returns null when the response has no exchange.
     */
    @Nullable
    public abstract c_2 getExchange(h0_2 response);

    public abstract f_2 getRealConnection(m_2 connectionPool);

    public abstract g_2 newCall(OkHttpClient client, f0_2 request);

    public abstract boolean sameAddress(a_2 a, a_2 b);

    public abstract void setExchange(h0_2.a_2 response, c_2 exchange);
}
