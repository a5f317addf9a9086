// Stand-in for the tag library's Tag (shrunk name): hands on to jaudiotagger; setting artwork replaces any there.
package org.a.d;

import org.a.d.b.f;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;
import org.jaudiotagger.tag.images.ArtworkFactory;

public class j {
    private final Tag tag;

    public j(Tag tag) { this.tag = tag; }

    public void a(c_2 key, String value) throws Exception { tag.setField(FieldKey.valueOf(key.name()), value); }

    public void b(f artwork) throws Exception { tag.addField(artwork(artwork)); }

    public void a(f artwork) throws Exception {
        tag.deleteArtworkField();
        tag.setField(artwork(artwork));
    }

    private static Artwork artwork(f from) {
        Artwork artwork = ArtworkFactory.getNew();
        artwork.setBinaryData(from.a);
        artwork.setMimeType(from.b);
        artwork.setDescription(from.c);
        artwork.setPictureType(from.f);
        return artwork;
    }
}
