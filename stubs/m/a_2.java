package m;

/** Stand-in for appcompat's ActionMode: here the framework's ActionMode serves. */
public abstract class a_2 extends android.view.ActionMode {
}
