/*
 * Checks how ParserList asks a list of image header parsers for an image's type and orientation:
 * the first parser with a known answer decides, and a list where none knows gives UNKNOWN or -1. A
 * null stream gives those same defaults. One test feeds byte streams built from two fixed images,
 * including a stream that cannot mark. The other reads a file through a descriptor rewinder and
 * the descriptor readers. UNKNOWING sits in the lists so that each call must pass over a parser
 * with no answer, or stop before reaching it.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParserListTest {

    /** A JPEG whose EXIF says orientation 6 (turned 90 degrees). */
    private static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0x00, 0x22, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0x00, 0x2A, 0, 0, 0, 8, 0x00, 0x01, 0x01, 0x12, 0x00, 0x03, 0, 0, 0, 1, 0x00, 0x06, 0, 0, 0, 0, 0, 0,
            0xFF, 0xD9);
    /** A PNG header: signature, then IHDR of a 1 x 1 RGB image. */
    private static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0, 0, 0, 0, 0, 0);

    /**
     * A new pool for each test instance, passed to every ParserList call that takes a stream, for
     * the parsers' byte arrays.
     */
    private final ArrayPool pool = new LruArrayPool();

    /** Answers unknown to every question, as a parser that knows no format does. */
    private static final ImageHeaderParser UNKNOWING = new ImageHeaderParser() {
        public ImageType getType(InputStream is) {
            return ImageType.UNKNOWN;
        }

        public ImageType getType(ByteBuffer bb) {
            return ImageType.UNKNOWN;
        }

        public int getOrientation(InputStream is, ArrayPool pool) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        public int getOrientation(ByteBuffer bb, ArrayPool pool) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
    };

    /**
     * Narrows each int to a byte, so values up to 0xFF can be written unsigned: 0xFF becomes -1.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void theFirstKnownAnswerInTheListWins() throws Exception {
        // With UNKNOWING first, each known answer here has to come from the default parser in
        // second place.
        List<ImageHeaderParser> parsers = Arrays.asList(UNKNOWING, new DefaultImageHeaderParser());
        assertEquals(ImageHeaderParser.ImageType.PNG, ParserList.getType(parsers, new ByteArrayInputStream(PNG), pool));
        assertEquals(ImageHeaderParser.ImageType.JPEG, ParserList.getType(parsers, new ByteArrayInputStream(JPEG), pool));
        assertEquals(6, ParserList.getOrientation(parsers, new ByteArrayInputStream(JPEG), pool));
        // Neither parser finds an orientation in the PNG bytes, so the result is
        // UNKNOWN_ORIENTATION, which is -1.
        assertEquals(-1, ParserList.getOrientation(parsers, new ByteArrayInputStream(PNG), pool));
        // A list holding only UNKNOWING gives UNKNOWN even for readable PNG bytes, because no
        // parser answered.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ParserList.getType(Arrays.asList(UNKNOWING), new ByteArrayInputStream(PNG), pool));

        // a stream that cannot mark is wrapped, so the second parser still reads from the start
        InputStream noMark = new FilterInputStream(new ByteArrayInputStream(JPEG)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(6, ParserList.getOrientation(parsers, noMark, pool));

        // A null stream gives the same defaults as a list with no answer and does not throw.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ParserList.getType(parsers, null, pool));
        assertEquals(-1, ParserList.getOrientation(parsers, null, pool));
    }

    @Test
    public void aFileDescriptorIsReadThroughTheRewinder() throws Exception {
        File file = File.createTempFile("exif", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(JPEG);
        }
        // On the JVM, unlike Android, closing a FileInputStream closes its descriptor too, so each
        // read here gets a descriptor of its own, and the list ends with the parser that answers.
        List<ImageHeaderParser> parsers = Arrays.asList(new DefaultImageHeaderParser(), UNKNOWING);
        ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        // In this form ParserList takes a reader that wraps the rewinder and the pool, instead of
        // a stream and a pool.
        assertEquals(ImageHeaderParser.ImageType.JPEG, ParserList.getType(parsers, new DescriptorTypeReader(rewinder, pool)));
        rewinder = new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        assertEquals(6, ParserList.getOrientation(parsers, new DescriptorOrientationReader(rewinder, pool)));
        rewinder.cleanup();
    }
}
