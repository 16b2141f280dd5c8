package socket;

import android.content.Context;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.HashMap;

public class SocketManager {
    private Socket socket;
    private HashMap<String, a8.a_2.a_3> listeners = new HashMap<>();
    IO.Options options;
    private String url;
    private Context context;

    public SocketManager(Context applicationContext) {
        context = applicationContext;
    }

    /**
     * url and options must be set first. On URISyntaxException the socket keeps its previous
     * value, which is null on the first call.
     */
    public SocketManager connect()
    {
        try {
            socket = IO.socket(url, options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Listeners are attached before y() is called.
        for (String key : listeners.keySet()) {
            a8.a_2.a_3 lst = listeners.get(key);
            socket.e(key, lst);
        }
        socket.y();
        return this;
    }

    /**
     * Does nothing if connect() has never created a socket.
     */
    public void reconnectIfDisconnected() {
        if (socket != null && !socket.z()) {
            socket.y();
        }
    }

    /**
     * Requires a prior connect(), since socket is otherwise null.
     */
    public void close()
    {
        removeListeners();
        socket.b();
    }

    public void removeListeners()
    {
        socket.B();
    }

    public Socket getSocket() {
        return socket;
    }

    public SocketManager addListener(String type, a8.a_2.a_3 listener)
    {
        // Only one listener per type; a later add replaces it. Additions apply only at the next
        // connect().
        listeners.put(type, listener);
        return this;
    }

    public SocketManager setOptions(IO.Options opt)
    {
        options = opt;
        return this;
    }

    public SocketManager setUrl(String opt)
    {
        url = opt;
        return this;
    }
}
