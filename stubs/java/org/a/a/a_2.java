// Stand-in for the tag library's AudioFile (shrunk name): hands on to jaudiotagger.
package org.a.a;

import org.a.d.j;
import org.jaudiotagger.audio.AudioFile;

public class a_2 {
    private final AudioFile file;

    a_2(AudioFile file) { this.file = file; }

    public j d() { return new j(file.getTagOrCreateAndSetDefault()); }

    public void a() throws Exception { file.commit(); }
}
