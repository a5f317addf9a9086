// Stand-in for the tag library's FieldKey (shrunk name): jaudiotagger's keys of the same names.
package org.a.d;

public enum c_2 { ARTIST, TITLE, TRACK, ALBUM, GENRE, YEAR }
