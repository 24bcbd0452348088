package m;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** Stand-in for appcompat's SupportActionModeWrapper: a framework ActionMode over b, the support one. */
public final class e_2 extends ActionMode {
    private final Context a;
    public final a_2 b;

    public e_2(Context a, a_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override public void setTitle(CharSequence title) { b.setTitle(title); }
    @Override public void setTitle(int resId) { b.setTitle(resId); }
    @Override public void setSubtitle(CharSequence subtitle) { b.setSubtitle(subtitle); }
    @Override public void setSubtitle(int resId) { b.setSubtitle(resId); }
    @Override public void setCustomView(View view) { b.setCustomView(view); }
    @Override public void invalidate() { b.invalidate(); }
    @Override public void finish() { b.finish(); }
    @Override public Menu getMenu() { return b.getMenu(); }
    @Override public CharSequence getTitle() { return b.getTitle(); }
    @Override public CharSequence getSubtitle() { return b.getSubtitle(); }
    @Override public View getCustomView() { return b.getCustomView(); }
    /**
     * Builds a new inflater; appcompat's wrapper returns the wrapped mode's inflater.
     */
    @Override public MenuInflater getMenuInflater() { return new MenuInflater(a); }
}
