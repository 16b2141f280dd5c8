package socket;

import okhttp3.OkHttpClient;

public class SocketClientFactory {

    /**
     * Each call builds a new client with its own connection pool and dispatcher.
     */
    public static OkHttpClient createClient()
    {
        // Keeps the default certificate and hostname verification
        return new OkHttpClient.Builder().build();
    }
}
