// Stand-in for the tag library's AudioFileIO (shrunk name): hands on to jaudiotagger.
package org.a.a;

import org.jaudiotagger.audio.AudioFileIO;

import java.io.File;

public class b_2 {
    public static a_2 a(File file) throws Exception { return new a_2(AudioFileIO.read(file)); }
}
