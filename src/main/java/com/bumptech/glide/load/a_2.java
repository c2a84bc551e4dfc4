package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import k2.w_2;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Detects the image type with one parser. It opens a fresh stream over the rewinder's file
 * descriptor, then closes it and calls a() again, whether parsing succeeds or throws.
 */
public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final e2.b_2 b;

    public a_2(ParcelFileDescriptorRewinder rewinder, e2.b_2 byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        // Stays null if building the stream throws, so the catch checks it before closing.
        w_2 is = null;
        ImageHeaderParser.ImageType c;
        try {
            is = new w_2(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            c = parser.getType(is);
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e2) {
                }
            }
            // rewind so the descriptor can be read again afterwards
            this.a.a();
            throw th;
        }
        // Close failures are ignored so they never hide the parsed type.
        try {
            is.close();
        } catch (IOException e) {
        }
        this.a.a();
        return c;
    }
}
