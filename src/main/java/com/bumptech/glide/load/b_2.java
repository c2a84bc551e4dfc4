package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import k2.w_2;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final e2.b_2 b;

    public b_2(ParcelFileDescriptorRewinder rewinder, e2.b_2 byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    /**
     * Reads orientation with one parser over a fresh stream on the rewinder's descriptor. The
     * stream is closed and a() is called again on both success and failure.
     */
    public final int a(ImageHeaderParser parser) throws IOException {
        // Stays null if building the stream throws, hence the null check in the catch.
        w_2 is = null;
        int b;
        try {
            is = new w_2(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            b = parser.getOrientation(is, this.b);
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
        try {
            is.close();
        } catch (IOException e) {
        }
        this.a.a();
        return b;
    }
}
