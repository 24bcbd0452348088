package a1;

import app.common.Registry;
import b1.b_2;

/** Stand-in for emoji2's TypefaceEmojiRasterizer: b = the metadata item at its index in the repo's list. */
public final class d0_2 {
    private final Registry repo;
    private final int index;

    public d0_2(Registry repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public b_2 b() {
        b_2 list = (b_2) repo.primary;
        int slot = list.a(6) + list.i;
        slot += list.l.getInt(slot) + 4 + index * 4;
        return new b_2(list.l, slot + list.l.getInt(slot));
    }
}
