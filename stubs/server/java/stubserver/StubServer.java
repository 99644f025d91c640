/*
 * Stand-in for the app's backend server: an HTTP server on 127.0.0.1 that the JVM uses as its
 * http proxy, so every request to the app's fixed addresses (203.0.113.x) arrives here in proxy
 * form and is answered from the in-memory data kept by Store.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StubServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    private static HttpServer server;
    private static Store store;

    /**
     * Starts the server on first call (one per class loader, never stopped) and points the JVM's
     * http proxy at it.
     */
    public static synchronized void ensureStarted() {
        if (server == null) {
            store = new Store();
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }
            }));
            // the dispatcher thread takes its daemon flag from the thread that starts the server
            Thread starter = new Thread(new Runnable() {
                @Override
                public void run() {
                    server.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.clearProperty("http.nonProxyHosts");
    }

    /** The address to reach the server directly, e.g. "http://127.0.0.1:40123/". */
    public static synchronized String baseUrl() {
        ensureStarted();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The SMS the gateway would have sent: the last unused code issued to this phone for this
     * purpose ("reg" or "backPwd"), or null.
     */
    public static String smsCode(String phone, String type) {
        ensureStarted();
        synchronized (store) {
            return store.smsCode(phone, type);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            // proxy form: the request URI is absolute; the host does not matter
            URI uri = exchange.getRequestURI();
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(uri.getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), params, files);
            } else if (body.length > 0) {
                parseForm(new String(body, UTF8), params);
            }
            Object reply;
            synchronized (store) {
                reply = store.handle(uri.getPath(), params, files);
            }
            if (reply instanceof JSONObject) {
                send(exchange, 200, "application/json;charset=UTF-8", ((JSONObject) reply).toJSONString().getBytes(UTF8));
            } else if (reply instanceof String) {
                send(exchange, 200, "text/html;charset=UTF-8", ((String) reply).getBytes(UTF8));
            } else if (reply instanceof byte[]) {
                byte[] image = (byte[]) reply;
                boolean jpeg = image.length > 1 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
                send(exchange, 200, jpeg ? "image/jpeg" : "image/png", image);
            } else {
                send(exchange, 404, "application/json;charset=UTF-8",
                        "{\"success\":false,\"message\":\"资源不存在\"}".getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=UTF-8",
                    "{\"success\":false,\"message\":\"服务器内部错误\"}".getBytes(UTF8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** a=1&b=2 (url-encoded UTF-8); pieces without a name, like the empty one in "?&limit=0", are skipped */
    private static void parseForm(String text, Map<String, String> params) throws UnsupportedEncodingException {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!name.isEmpty()) {
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** text parts go to params, file parts (those with a filename) to files */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(LATIN1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(LATIN1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, UTF8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = between(head, " name=\"");
            if (head.contains("filename=")) {
                files.put(name, data);
            } else {
                params.put(name, new String(data, UTF8));
            }
            pos = next;
        }
    }

    private static String between(String text, String prefix) {
        int i = text.indexOf(prefix);
        if (i < 0) {
            return "";
        }
        i += prefix.length();
        return text.substring(i, text.indexOf('"', i));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
