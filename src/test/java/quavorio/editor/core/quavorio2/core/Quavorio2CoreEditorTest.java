/*
 * Opens the GamePicker.swf test resource in Quavorio2CoreEditor and checks two things: that
 * getData gives a JSON map of texts with an empty string for a field without text, and that bytes
 * from modifyData read back to the same JSON.
 */
package quavorio.editor.core.quavorio2.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.File;
import org.junit.Test;

public class Quavorio2CoreEditorTest {

    private Quavorio2CoreEditor open() throws Exception {
        return new Quavorio2CoreEditor(getClass().getResourceAsStream("/GamePicker.swf"));
    }

    @Test
    public void getDataGivesEmptyTextForFieldWithoutText() throws Exception {
        assertEquals("{\"back\":\"Back\",\"phoneOrTablet\":\"\"}", open().getData());
    }

    @Test
    public void modifyDataWritesTextsBack() throws Exception {
        String json = "{\"back\":\"Zur\u00fcck\",\"phoneOrTablet\":\"Handy\"}";
        byte[] swf = open().modifyData(json);
        // modifyData must return the bytes without leaving a GamePicker.swf in the working
        // directory.
        assertFalse(new File("GamePicker.swf").exists());
        assertEquals(json, new Quavorio2CoreEditor(new ByteArrayInputStream(swf)).getData());
    }
}
