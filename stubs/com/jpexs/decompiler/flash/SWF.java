// Stand-in for the JPEXS FFDec library: reads and writes an uncompressed SWF file's tags.
package com.jpexs.decompiler.flash;

import static java.nio.ByteOrder.LITTLE_ENDIAN;

import com.jpexs.decompiler.flash.tags.DefineEditTextTag;
import com.jpexs.decompiler.flash.tags.Tag;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SWF {
    private final byte[] header;
    private final List<Tag> tags = new ArrayList<>();

    public SWF(InputStream is, boolean parallelRead) throws IOException {
        byte[] b = is.readAllBytes();
        // Only uncompressed FWS input is accepted and parallelRead is ignored, unlike FFDec, which
        // also reads compressed SWF files.
        if (b.length < 9 || b[0] != 'F' || b[1] != 'W' || b[2] != 'S') {
            throw new IOException("Not an uncompressed SWF file");
        }
        ByteBuffer buf = ByteBuffer.wrap(b).order(LITTLE_ENDIAN);
        int p = 8 + (5 + 4 * ((b[8] & 0xff) >> 3) + 7) / 8 + 4;
        header = Arrays.copyOf(b, p);
        while (p < b.length) {
            int h = buf.getShort(p) & 0xffff, code = h >> 6, n = h & 0x3f;
            p += 2;
            if (n == 0x3f) {
                n = buf.getInt(p);
                p += 4;
            }
            byte[] data = Arrays.copyOfRange(b, p, p += n);
            // Only DefineEditText tags get their own class here, where FFDec parses every known
            // tag type.
            tags.add(code == 37 ? new DefineEditTextTag(data) : new Tag(code, data));
        }
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void saveTo(OutputStream os) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        for (Tag t : tags) {
            byte[] data = t.getData();
            out.write(ByteBuffer.allocate(6).order(LITTLE_ENDIAN).putShort((short) (t.code << 6 | 0x3f)).putInt(data.length).array());
            out.write(data);
        }
        byte[] b = out.toByteArray();
        ByteBuffer.wrap(b).order(LITTLE_ENDIAN).putInt(4, b.length);
        os.write(b);
    }
}
