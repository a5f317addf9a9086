// Stand-in for the tag library's PictureTypes (shrunk name): hands on to jaudiotagger.
package org.a.d.g;

import org.jaudiotagger.tag.reference.PictureTypes;

public class c {
    public static final int g = PictureTypes.DEFAULT_ID;
}
