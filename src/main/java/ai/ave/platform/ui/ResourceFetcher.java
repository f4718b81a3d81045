/*
 * Replays a web view request over HTTPS on whatever thread runs it, copying its URL, method and
 * headers, then writes the response status and body to the log. Nothing is returned or handed back
 * to the web view.
 */
package ai.ave.platform.ui;

import android.util.Log;
import android.webkit.WebResourceRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

class ResourceFetcher implements Runnable {
    /**
     * Must be assigned before run, which reads it straight away.
     */
    public WebResourceRequest request;
    @Override
    public void run() {
        Log.e("shouldInterceptRequest",request.getUrl().toString());
        BufferedReader reader;

        try {
            URL url = new URL(request.getUrl().toString());
            // The cast throws for a plain http URL; that, like an I/O failure or an error status
            // reaching getInputStream, lands in the catch below and is only logged.
            HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(40 * 1000);
            urlConnection.setRequestMethod(request.getMethod());

            for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet())
                urlConnection.setRequestProperty(String.valueOf(entry.getKey()), entry.getValue());

            urlConnection.connect();

            Log.e("shouldInterceptRequest", "" + urlConnection.getResponseCode());

            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            try {
                StringBuilder result = new StringBuilder();

                String line;

                while ((line = reader.readLine()) != null) {
                    // readLine strips line breaks, so the logged body is every line run together,
                    // e.g. "a\nb" logs as "ab".
                    result.append(line);
                }

                Log.e("shouldInterceptRequest", result.toString());
            } finally {
                reader.close();
                urlConnection.disconnect();
            }
        } catch (Exception e) {
            Log.e("shouldInterceptRequest", "exception");
            e.printStackTrace();
        }
    }
}
