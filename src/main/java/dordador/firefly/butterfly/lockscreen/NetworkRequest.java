/*
 * Makes one blocking HTTP request per send and keeps the UTF-8 body for getResponse. Type 2 sends
 * a POST with an empty body, and any other type sends a GET. HelperLoader also uses readAll to
 * fetch image bytes.
 */
package dordador.firefly.butterfly.lockscreen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One blocking HTTP request: type 1 is a GET, type 2 a POST with an empty body. The response body
 * stays "" until a request succeeds.
 */
class NetworkRequest {

    /**
     * Starts as "", so a caller that ignores a failed send gets an empty string rather than null.
     */
    private String response = "";

    void send(String url, int type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (type == 2) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Closing the output stream without writing sends the POST with an empty body
                // before the response is read.
                connection.getOutputStream().close();
            }
            response = new String(readAll(connection.getInputStream()), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    String getResponse() {
        return response;
    }

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even when a read throws.
            in.close();
        }
    }
}
