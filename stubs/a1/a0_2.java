package a1;

import android.util.SparseArray;
import b1.b_2;

/** Stand-in for emoji2's MetadataRepo.Node: a trie by codepoint; a puts an emoji under its codepoints start..end. */
public final class a0_2 {
    private final SparseArray<a0_2> children;
    private d0_2 data;

    public a0_2(int size) {
        children = new SparseArray<>(size);
    }

    public void a(d0_2 metadata, int start, int end) {
        b_2 item = metadata.b();
        int vector = item.a(16) + item.i;
        vector += item.l.getInt(vector) + 4;
        int codepoint = item.l.getInt(vector + start * 4);
        a0_2 child = children.get(codepoint);
        if (child == null) {
            child = new a0_2(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.a(metadata, start + 1, end);
        } else {
            child.data = metadata;
        }
    }
}
