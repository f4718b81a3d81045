/*
 * Wraps an OkHttp response body so that every read of its bytes reports the running download
 * progress to a listener. Type and length calls go straight to the wrapped body. source lazily
 * builds a single buffered source over a ForwardingSource that counts the bytes as they pass
 * through.
 */
package ai.ave.platform.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    //actual ResponseBody
    public final ResponseBody wrappedBody;
    //progress callback interface
    public final ProgressListener progressListener;
    /**
     * Cached so that repeated calls to source share one buffer and one running total.
     */
    public BufferedSource bufferedSource;

    //progress callback interface
    public interface ProgressListener{
        void update(long totalBytesRead, long contentLength, boolean isDone);
    }

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.wrappedBody = responseBody;
        this.progressListener = listener;
    }

    //content MediaType
    @Nullable
    @Override
    public MediaType contentType() {
        return wrappedBody.contentType();
    }

    //content length
    @Override
    public long contentLength() {
        return wrappedBody.contentLength();
    }

    //content bytes
    @NonNull
    @Override
    public BufferedSource source() {
        // Without this check, each call would wrap the underlying source again and start a fresh
        // count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(wrappedBody.source()));
        }
        return bufferedSource;
    }

    //get progress and setting callback
    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);

                // A read of -1 marks the end of the stream and adds nothing. For a 1000-byte body
                // read in chunks of 400, 400 and 200, the updates are (400,1000,false),
                // (800,1000,false), (1000,1000,false) and finally (1000,1000,true).
                totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
                // Passes the wrapped contentLength on each read, which OkHttp reports as -1 when
                // the length is unknown.
                progressListener.update(totalBytesRead, wrappedBody.contentLength(),
                        bytesRead == -1);

                return bytesRead;
            }
        };
    }
}
