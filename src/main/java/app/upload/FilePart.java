package app.upload;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * One file part of UploadRequest's multipart body: the bitmap as PNG bytes.
 */
public final class FilePart {
    public final String fileName;
    public final String contentType;
    public final byte[] content;

    public FilePart(Bitmap bitmap, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        this.fileName = fileName;
        this.contentType = "image/png";
        this.content = out.toByteArray();
    }
}
