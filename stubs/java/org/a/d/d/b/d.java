// Stand-in for the tag library's ImageFormats (shrunk name): hands on to jaudiotagger.
package org.a.d.d.b;

import org.jaudiotagger.tag.id3.valuepair.ImageFormats;

public class d {
    public static String e(byte[] data) { return ImageFormats.getMimeTypeForBinarySignature(data); }
}
