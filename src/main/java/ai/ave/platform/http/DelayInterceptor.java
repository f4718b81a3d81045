/*
 * The OkHttp interceptor blocks the calling thread before passing the unchanged request down the
 * chain.
 */
package ai.ave.platform.http;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//delays a request by the milliseconds in its custom_delay query parameter
public class DelayInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String delay = request.url().queryParameter("custom_delay");
        long delayMs = 0;
        if(delay != null){
            try {
                // If the value is not a valid long, the exception is printed and delayMs stays 0,
                // so the request goes ahead without any delay.
                delayMs = Long.parseLong(delay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(delayMs > 0) {
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that sleep cleared. The exception is then rethrown
                // as InterruptedIOException because intercept may throw only IOException.
                Thread.currentThread().interrupt();
                InterruptedIOException ioe = new InterruptedIOException("Delay interrupted");
                ioe.initCause(e);
                throw ioe;
            }
        }
        return chain.proceed(request);
    }
}
