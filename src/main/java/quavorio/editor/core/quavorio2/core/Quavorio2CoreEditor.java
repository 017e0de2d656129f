/*
 * Reads and rewrites two named text fields of a Game Picker SWF movie, using JSON as the exchange
 * format. The constructor parses the movie once into a field that both getData and modifyData
 * walk, so edits from modifyData stay on that object for later calls. getData copies each matched
 * tag's first text into a form and serializes it. modifyData does the reverse and returns the
 * whole movie as bytes.
 */
package quavorio.editor.core.quavorio2.core;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jpexs.decompiler.flash.SWF;
import com.jpexs.decompiler.flash.tags.DefineEditTextTag;
import com.jpexs.decompiler.flash.tags.Tag;
import com.jpexs.decompiler.flash.tags.base.TextTag;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Quavorio2CoreEditor {

    SWF swfGamePicker;

    public Quavorio2CoreEditor(InputStream fileGamePicker) throws IOException, InterruptedException {
        swfGamePicker = new SWF(fileGamePicker, true);
    }

    public String getData() throws IOException, InterruptedException {
        QuavoRio2CoreForm form = new QuavoRio2CoreForm();

        for (Tag t : swfGamePicker.getTags()) {
            if (t instanceof DefineEditTextTag) {
                System.out.println("Tag " + t.getTagName() + " [" + t.getName() + "] (" + ((TextTag) t).getTexts() + ")");

                switch (t.getName()) {
                    case Quavorio2CoreIds.GamePicker.BACK:
                        // Only the tag's first text is taken. A tag with no texts yields an empty
                        // string, which matches the form's default.
                        form.back = ((DefineEditTextTag) t).getTexts().stream().findFirst().orElse("");
                        break;
                    case Quavorio2CoreIds.GamePicker.PHONE_OR_TABLET:
                        form.phoneOrTablet = ((DefineEditTextTag) t).getTexts().stream().findFirst().orElse("");
                        break;
                }
            }
        }

        return new ObjectMapper().writeValueAsString(form);
    }

    public byte[] modifyData(String json) throws IOException {
        // Jackson leaves a field that is absent from the JSON at its empty-string default, so that
        // tag's text is then written as empty.
        QuavoRio2CoreForm form = new ObjectMapper().readValue(json, QuavoRio2CoreForm.class);

        for (Tag t : swfGamePicker.getTags()) {
            if (t instanceof DefineEditTextTag) {
                switch (t.getName()) {
                    case Quavorio2CoreIds.GamePicker.BACK:
                        DefineEditTextTag backTag = (DefineEditTextTag) t;
                        backTag.initialText = form.back;
                        // Flags the tag as changed so that the save below encodes it with the new
                        // text.
                        t.setModified(true);
                        break;
                    case Quavorio2CoreIds.GamePicker.PHONE_OR_TABLET:
                        DefineEditTextTag phoneOrTabletTag = (DefineEditTextTag) t;
                        phoneOrTabletTag.initialText = form.phoneOrTablet;
                        t.setModified(true);
                        break;
                }
            }
        }

        // The movie is saved to a temporary file and then read back as bytes. The file is deleted
        // on both the failure and success paths.
        File file = File.createTempFile("GamePicker", ".swf");
        OutputStream os = new FileOutputStream(file);
        try {
            swfGamePicker.saveTo(os);
        } catch (IOException e) {
            System.out.println("ERROR: Error during SWF saving");
            os.close();
            file.delete();
            throw e;
        }
        os.close();

        try (InputStream is = new FileInputStream(file)) {
            return is.readAllBytes();
        } finally {
            file.delete();
        }
    }
}
