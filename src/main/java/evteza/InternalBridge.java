/*
 * Declares hooks into OkHttp internals that callers reach through the static instance field. They
 * cover lenient header adding, connection specs, exchanges, the connection pool, call creation and
 * address comparison.
 */
package evteza;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnectionPool;

public abstract class InternalBridge {
    /**
     * Starts null and must be assigned an implementation before any hook is used; otherwise calls
     * through it throw NullPointerException.
     */
    public static InternalBridge instance;

    public abstract void addHeaderLenient(Headers.Builder builder, String line);

    public abstract void addHeaderLenient(Headers.Builder builder, String name, String value);

    public abstract void applyConnectionSpec(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public abstract int getCode(Response.Builder codeBuilder);

    /**
     * Callers must handle a null result.
     */
    @Nullable
    public abstract Exchange getExchange(Response response);

    public abstract RealConnectionPool getRealConnection(ConnectionPool connectionPool);

    public abstract Call newCall(OkHttpClient client, Request request);

    public abstract boolean sameAddress(Address a, Address b);

    public abstract void setExchange(Response.Builder response, Exchange exchange);
}
