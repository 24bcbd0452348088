package b1;

import java.nio.ByteBuffer;

/** Stand-in for emoji2's flatbuffers table (the metadata list and its items): l = the buffer, i = the table's position. */
public class b_2 {
    public final ByteBuffer l;
    public final int i;

    public b_2(ByteBuffer l, int i) {
        this.l = l;
        this.i = i;
    }

    /** The offset of the field at a vtable slot, or 0 when the table lacks it. */
    public int a(int slot) {
        int vtable = i - l.getInt(i);
        return slot < l.getShort(vtable) ? l.getShort(vtable + slot) : 0;
    }
}
