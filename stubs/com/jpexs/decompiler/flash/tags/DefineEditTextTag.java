// Stand-in for the JPEXS FFDec library: a DefineEditText tag, whose InitialText can be changed.
package com.jpexs.decompiler.flash.tags;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.jpexs.decompiler.flash.tags.base.TextTag;
import java.io.ByteArrayOutputStream;
import java.util.List;

public class DefineEditTextTag extends Tag implements TextTag {
    public String initialText;
    private final int flags;
    private int end;

    public DefineEditTextTag(byte[] data) {
        super(37, data);
        flags = 2 + (5 + 4 * ((data[2] & 0xff) >> 3) + 7) / 8;
        end = data.length;
        if ((data[flags] & 0x80) != 0) {
            end--;
            while (data[end - 1] != 0) {
                end--;
            }
            initialText = new String(data, end, data.length - 1 - end, UTF_8);
        }
    }

    @Override
    public String getTagName() {
        return "DefineEditText";
    }

    @Override
    public String getName() {
        return getTagName() + " (" + ((data[0] & 0xff) | (data[1] & 0xff) << 8) + ")";
    }

    @Override
    public List<String> getTexts() {
        return initialText == null ? List.of() : List.of(initialText);
    }

    @Override
    public byte[] getData() {
        // Only InitialText is rewritten here, keeping the other bytes as read, while FFDec writes
        // the tag from all its fields.
        if (!modified) {
            return data;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(data, 0, end);
        out.writeBytes(initialText.getBytes(UTF_8));
        out.write(0);
        byte[] b = out.toByteArray();
        b[flags] |= 0x80;
        return b;
    }
}
