// Stand-in for the tag library's Artwork (shrunk name): its fields, read by org.a.d.j.
package org.a.d.b;

public class f {
    public byte[] a;
    public String b;
    public String c;
    public int f;
}
