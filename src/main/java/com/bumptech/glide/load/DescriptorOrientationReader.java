package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class DescriptorOrientationReader implements ParserList.OrientationReader {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public DescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    /**
     * Reads orientation with one parser over a fresh stream on the rewinder's descriptor. The
     * stream is closed and rewindAndGet() is called again on both success and failure.
     */
    public final int getOrientation(ImageHeaderParser parser) throws IOException {
        // Stays null if building the stream throws, hence the null check in the catch.
        RecyclableBufferedInputStream is = null;
        int b;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            b = parser.getOrientation(is, this.b);
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e2) {
                }
            }
            // rewind so the descriptor can be read again afterwards
            this.a.rewindAndGet();
            throw th;
        }
        try {
            is.close();
        } catch (IOException e) {
        }
        this.a.rewindAndGet();
        return b;
    }
}
