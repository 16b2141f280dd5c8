package socket;

import android.content.Context;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.HashMap;

public class SocketManager {
    private Socket socket;
    private HashMap<String, Emitter.Listener> listeners = new HashMap<>();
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
            if (socket == null) {
                return this;
            }
        }

        // Listeners are attached before connect() is called.
        attachListeners();
        socket.connect();
        return this;
    }

    /**
     * Puts every added listener on the socket, as connect() does; after removeListeners this brings
     * them back on the same socket.
     */
    public SocketManager attachListeners() {
        for (String key : listeners.keySet()) {
            Emitter.Listener lst = listeners.get(key);
            socket.on(key, lst);
        }
        return this;
    }

    /**
     * Does nothing if connect() has never created a socket.
     */
    public void reconnectIfDisconnected() {
        if (socket != null && !socket.connected()) {
            socket.connect();
        }
    }

    /**
     * Requires a prior connect(), since socket is otherwise null.
     */
    public void close()
    {
        removeListeners();
        socket.close();
    }

    public void removeListeners()
    {
        socket.off();
    }

    public Socket getSocket() {
        return socket;
    }

    public SocketManager addListener(String type, Emitter.Listener listener)
    {
        // Only one listener per type; a later add replaces it. Additions apply only at the next
        // connect() or attachListeners().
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
