/*
 * A hand-built multipart/form-data POST that uploads a skin image with its metadata. getBody
 * writes each getParams entry as a text part, then the image as a file part named image, then the
 * closing boundary. getBodyContentType announces the same per-instance boundary, so the two must
 * stay in step. The raw NetworkResponse is passed on unparsed to the success UploadCallback, which
 * does the JSON work, and the base Request is given only the error callback.
 */
package app.net;

import android.graphics.Bitmap;
import android.util.ArrayMap;

import com.welrator.skinland.App;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import app.upload.FilePart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class UploadRequest extends Request {
    public final String boundary;
    public final UploadCallback errorListener;
    public final Bitmap image;
    public final String modelType;
    public final String skinName;
    public final UploadCallback successListener;
    public final String deviceId;

    public UploadRequest(UploadCallback uploadCallback, UploadCallback uploadCallback2, Bitmap bitmap, String modelType, String str, String deviceId) {
        super(1, "https://catalog.example/upload?skin", uploadCallback2);
        // Built from the current time, so each instance gets its own boundary string; it must not
        // appear inside any part's content.
        this.boundary = "apiclient-" + System.currentTimeMillis();
        this.image = bitmap;
        this.modelType = modelType;
        this.skinName = str;
        this.deviceId = deviceId;
        // The first constructor argument handles success and the second handles errors. ApiClient
        // passes two wrappers of the same listener.
        this.successListener = uploadCallback;
        this.errorListener = uploadCallback2;
    }

    @Override // app.http.NetworkRequest
    public final void deliverError(VolleyError error) {
        this.errorListener.onErrorResponse(error);
    }

    @Override // app.http.NetworkRequest
    public final void deliverResponse(Object obj) {
        NetworkResponse rawResponse = (NetworkResponse) obj;
        this.successListener.onResponse(rawResponse);
    }

    @Override // app.http.NetworkRequest
    public final byte[] getBody() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // The cast holds because this class's own getParams returns an ArrayMap.
            ArrayMap paramsMap = (ArrayMap) getParams();
            // Each entry becomes one text part. With no entries, the body starts directly with the
            // image part.
            if (paramsMap.size() > 0) {
                try {
                    for (Map.Entry entry : (Set<Map.Entry>) paramsMap.entrySet()) {
                        writeTextPart(dataOutputStream, (String) entry.getKey(), (String) entry.getValue());
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every JVM must support, so this only turns the checked
                    // exception into an unchecked one.
                    throw new RuntimeException("Encoding not supported: UTF-8", e);
                }
            }
            ArrayMap arrayMap = new ArrayMap();
            // The current time in milliseconds plus .png; for example, a clock reading of 1234
            // gives 1234.png.
            String fileName = System.currentTimeMillis() + ".png";
            arrayMap.put("image", new FilePart(this.image, fileName));
            if (arrayMap.size() > 0) {
                writeFileParts(dataOutputStream, arrayMap);
            }
            // The boundary followed by -- marks the end of the multipart body.
            dataOutputStream.writeBytes("--" + this.boundary + "--\r\n");
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e2) {
            e2.printStackTrace();
            // An I/O failure gives a null body.
            return null;
        }
    }

    @Override // app.http.NetworkRequest
    public final String getBodyContentType() {
        // The server splits the parts using the boundary given here, so it must match the one
        // getBody writes.
        return "multipart/form-data;boundary=" + this.boundary;
    }

    @Override // app.http.NetworkRequest
    public final Map getHeaders() {
        return Collections.EMPTY_MAP;
    }

    @Override // app.http.NetworkRequest
    public final Map getParams() {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("key", "YOUR_API_KEY");
        arrayMap.put("v", String.valueOf(App.versionCode));
        arrayMap.put("modelType", this.modelType);
        arrayMap.put("skinName", this.skinName);
        arrayMap.put("deviceId", this.deviceId);
        return arrayMap;
    }

    @Override // app.http.NetworkRequest
    public final Response parseNetworkResponse(NetworkResponse rawResponse) {
        try {
            // No parsing happens here: the whole NetworkResponse becomes the result, so
            // deliverResponse receives it unchanged.
            return Response.success(rawResponse, HttpHeaderParser.parseCacheHeaders(rawResponse));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * URL-encoding leaves only ASCII characters, which matters because writeBytes keeps just the
     * low byte of each char; a space in a value arrives as +. Each part is a boundary line, a
     * Content-Disposition line, a blank line and then the value, each ended by CRLF.
     */
    public final void writeTextPart(DataOutputStream stream, String name, String value) throws IOException {
        String encodedName = URLEncoder.encode(name, "UTF-8");
        String encodedValue = URLEncoder.encode(value, "UTF-8");
        stream.writeBytes("--" + this.boundary + "\r\n");
        stream.writeBytes("Content-Disposition: form-data; name=\"" + encodedName + "\"\r\n");
        stream.writeBytes("\r\n");
        stream.writeBytes(encodedValue + "\r\n");
    }

    public final void writeFileParts(DataOutputStream stream, ArrayMap map) throws IOException {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            FilePart part = (FilePart) entry.getValue();
            String key = (String) entry.getKey();
            stream.writeBytes("--" + this.boundary + "\r\n");
            stream.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + part.fileName + "\"\r\n");
            String contentType = part.contentType;
            // The Content-Type line is written only when part.contentType is non-null and not
            // blank.
            if (contentType != null && !contentType.trim().isEmpty()) {
                stream.writeBytes("Content-Type: " + contentType + "\r\n");
            }
            stream.writeBytes("\r\n");
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(part.content);
            // Copies in chunks of at most 1048576 bytes. For example, 2.5 MiB of content takes
            // reads of 1, 1 and 0.5 MiB. Empty content gives a zero-length buffer and a read of 0,
            // so no data bytes are written.
            int iMin = Math.min(byteArrayInputStream.available(), 1048576);
            byte[] bArr = new byte[iMin];
            int i = byteArrayInputStream.read(bArr, 0, iMin);
            while (i > 0) {
                stream.write(bArr, 0, iMin);
                iMin = Math.min(byteArrayInputStream.available(), 1048576);
                // Once all bytes are read, available() is 0, so this read asks for 0 bytes,
                // returns 0 and ends the loop.
                i = byteArrayInputStream.read(bArr, 0, iMin);
            }
            // A CRLF after the data, before the next boundary line.
            stream.writeBytes("\r\n");
        }
    }
}
