// Stand-in for the wallpaper service at http://service.example/ (the real server can't be had):
// a small HTTP server that answers from a folder of images. The app's host name reaches it through
// the JVM's http.proxyHost/http.proxyPort settings.
//   /wallpaper/auth.aspx?app=NAME  [{"auth":"1","result":LIST_URL}] for the app it serves, else auth "0"
//   /wallpaper/photos.aspx         [{"error":"false"},{"images":"[{icon_url,img_url},...]"}] (a string)
//   /wallpaper/links.aspx          [{"image":URL,"link":STORE_URL},...] for the first four images
//   /images/NAME, /thumbs/NAME     the image file
// Run alone: java -cp target/test-classes wallpaperservice.WallpaperServiceStub IMAGE_DIR PORT APP
package wallpaperservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WallpaperServiceStub implements HttpHandler {

    private final File imageDir;
    private final String app;
    private final HttpServer server;

    public WallpaperServiceStub(File imageDir, int port, String app) throws IOException {
        this.imageDir = imageDir;
        this.app = app;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Sends the app's http traffic to this server. */
    public void proxyHttp() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    private List<String> images() {
        List<String> names = new ArrayList<String>();
        String[] files = imageDir.list();
        if (files != null) {
            Arrays.sort(files);
            for (String name : files) {
                if (name.matches("[A-Za-z0-9_-]+\\.(png|jpg|jpeg)")) names.add(name);
            }
        }
        return names;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            if (path.equals("/wallpaper/auth.aspx")) {
                boolean known = query != null && query.equals("app=" + app);
                send(exchange, 200, "[{\"auth\":\"" + (known ? "1" : "0") + "\",\"result\":\""
                        + (known ? base + "/wallpaper/photos.aspx" : "") + "\"}]");
            } else if (path.equals("/wallpaper/photos.aspx")) {
                StringBuilder list = new StringBuilder();
                for (String name : images()) {
                    list.append(list.length() == 0 ? "[" : ",").append("{\\\"icon_url\\\":\\\"").append(base)
                            .append("/thumbs/").append(name).append("\\\",\\\"img_url\\\":\\\"").append(base)
                            .append("/images/").append(name).append("\\\"}");
                }
                send(exchange, 200, "[{\"error\":\"false\"},{\"images\":\"" + (list.length() == 0 ? "[" : list) + "]\"}]");
            } else if (path.equals("/wallpaper/links.aspx")) {
                StringBuilder links = new StringBuilder();
                for (String name : images().subList(0, Math.min(4, images().size()))) {
                    links.append(links.length() == 0 ? "[" : ",").append("{\"image\":\"").append(base)
                            .append("/images/").append(name)
                            .append("\",\"link\":\"https://play.google.com/store/apps/details?id=com.example.")
                            .append(name.substring(0, name.indexOf('.'))).append("\"}");
                }
                send(exchange, 200, (links.length() == 0 ? "[" : links) + "]");
            } else if (path.matches("/(images|thumbs)/[^/]+") && images().contains(path.substring(path.indexOf('/', 1) + 1))) {
                send(exchange, 200, Files.readAllBytes(new File(imageDir, path.substring(path.indexOf('/', 1) + 1)).toPath()));
            } else {
                send(exchange, 404, "not found");
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        WallpaperServiceStub stub = new WallpaperServiceStub(new File(args[0]), Integer.parseInt(args[1]), args[2]);
        System.out.println("wallpaper service stand-in on 127.0.0.1:" + stub.port());
    }
}
