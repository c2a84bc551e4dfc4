package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Detects the image type with one parser. It opens a fresh stream over the rewinder's file
 * descriptor, then closes it and calls rewindAndGet() again, whether parsing succeeds or throws.
 */
public final class DescriptorTypeReader implements ParserList.TypeReader {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public DescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        // Stays null if building the stream throws, so the catch checks it before closing.
        RecyclableBufferedInputStream is = null;
        ImageHeaderParser.ImageType c;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            c = parser.getType(is);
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
        // Close failures are ignored so they never hide the parsed type.
        try {
            is.close();
        } catch (IOException e) {
        }
        this.a.rewindAndGet();
        return c;
    }
}
