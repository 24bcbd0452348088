/*
 * Bundles references to the views of one screen so callers can reach each widget through a typed
 * field. The constructor copies each of its fifty-four arguments into the final field of the same
 * name and does nothing else. The object therefore holds whatever references it is given, nulls
 * included, for as long as it lives.
 */
package ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of one screen.
 */
public final class ScreenViews {
    /**
     * Two fields share the DrawerLayout type, this one and sideDrawerLayout. The compiler cannot
     * catch their constructor arguments being passed the wrong way round.
     */
    public final DrawerLayout drawerLayout;

    public final ScrollView scrollView;

    public final MaterialToolbar toolbar;

    public final DrawerLayout sideDrawerLayout;

    /**
     * The four Chip fields that follow share one type, so their constructor arguments must keep
     * the parameter order. If two are swapped the code still compiles, and each field then points
     * at the other chip.
     */
    public final Chip allChip;

    public final Chip queuedChip;

    public final Chip deliveredChip;

    public final Chip failedChip;

    public final LinearLayout containerLayout;

    public final NavigationView navigationView;

    /**
     * Each text input is held as a TextInputEditText field next to a TextInputLayout field. They
     * are separate references, and nothing in this class links one to the other.
     */
    public final TextInputEditText baseUrlEditText;

    public final TextInputLayout baseUrlLayout;

    public final TextInputEditText deviceIdEditText;

    public final TextInputLayout deviceIdLayout;

    public final MaterialButton connectButton;

    public final TextInputEditText deviceKeyEditText;

    public final TextInputLayout deviceKeyLayout;

    public final CircularProgressIndicator progressIndicator;

    public final MaterialButton submitButton;

    public final LinearLayout formLayout;

    public final TextInputEditText signingSecretEditText;

    public final TextInputLayout signingSecretLayout;

    /**
     * From here many TextView, ImageButton and MaterialButton fields sit next to one another. A
     * caller that passes same-typed views in a shifted order gets a working object whose fields
     * point at the wrong widgets.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView messageText;

    public final MaterialButton retryFailedButton;

    public final LinearLayout footerLayout;

    /**
     * This field is typed only as View, so a caller must cast it before using any method of a
     * narrower widget class.
     */
    public final View divider;

    public final TextView hintText;

    public final ImageButton backButton;

    public final ImageButton menuButton;

    public final ImageButton closeButton;

    public final LinearLayout toolbarLayout;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final ImageButton helpButton;

    public final TextView statusText;

    public final TextView detailText;

    public final ImageButton refreshButton;

    public final TextView summaryText;

    public final TextView totalText;

    public final MaterialButton stopMonitoringButton;

    public final LinearLayout buttonLayout;

    /**
     * primaryCard and secondaryCard are both MaterialCardView, so their arguments can also be
     * swapped without a compile error.
     */
    public final MaterialCardView primaryCard;

    public final MaterialButton okButton;

    public final TextView noteText;

    public final MaterialCardView secondaryCard;

    public final ImageButton shareButton;

    public final TextView linkText;

    public final MaterialButton saveButton;

    public final MaterialButton deleteButton;

    public final LinearLayout bottomLayout;

    public final TextView footerText;

    public final ImageButton footerButton;


    /**
     * Parameters run in the same order as the fields, and callers must match them by position.
     * Java has no named arguments, and most neighbouring parameters share a type.
     */
    public ScreenViews(
            DrawerLayout drawerLayout,
            ScrollView scrollView,
            MaterialToolbar toolbar,
            DrawerLayout sideDrawerLayout,
            Chip allChip,
            Chip queuedChip,
            Chip deliveredChip,
            Chip failedChip,
            LinearLayout containerLayout,
            NavigationView navigationView,
            TextInputEditText baseUrlEditText,
            TextInputLayout baseUrlLayout,
            TextInputEditText deviceIdEditText,
            TextInputLayout deviceIdLayout,
            MaterialButton connectButton,
            TextInputEditText deviceKeyEditText,
            TextInputLayout deviceKeyLayout,
            CircularProgressIndicator progressIndicator,
            MaterialButton submitButton,
            LinearLayout formLayout,
            TextInputEditText signingSecretEditText,
            TextInputLayout signingSecretLayout,
            TextView titleText,
            TextView subtitleText,
            TextView messageText,
            MaterialButton retryFailedButton,
            LinearLayout footerLayout,
            View divider,
            TextView hintText,
            ImageButton backButton,
            ImageButton menuButton,
            ImageButton closeButton,
            LinearLayout toolbarLayout,
            TextView labelOne,
            TextView labelTwo,
            ImageButton helpButton,
            TextView statusText,
            TextView detailText,
            ImageButton refreshButton,
            TextView summaryText,
            TextView totalText,
            MaterialButton stopMonitoringButton,
            LinearLayout buttonLayout,
            MaterialCardView primaryCard,
            MaterialButton okButton,
            TextView noteText,
            MaterialCardView secondaryCard,
            ImageButton shareButton,
            TextView linkText,
            MaterialButton saveButton,
            MaterialButton deleteButton,
            LinearLayout bottomLayout,
            TextView footerText,
            ImageButton footerButton
    ) {
        // No argument is checked here, so a null reaches its field unchanged. It fails only when
        // some caller later dereferences that field.
        this.drawerLayout = drawerLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.sideDrawerLayout = sideDrawerLayout;
        this.allChip = allChip;
        this.queuedChip = queuedChip;
        this.deliveredChip = deliveredChip;
        this.failedChip = failedChip;
        this.containerLayout = containerLayout;
        this.navigationView = navigationView;
        this.baseUrlEditText = baseUrlEditText;
        this.baseUrlLayout = baseUrlLayout;
        this.deviceIdEditText = deviceIdEditText;
        this.deviceIdLayout = deviceIdLayout;
        this.connectButton = connectButton;
        this.deviceKeyEditText = deviceKeyEditText;
        this.deviceKeyLayout = deviceKeyLayout;
        this.progressIndicator = progressIndicator;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.signingSecretEditText = signingSecretEditText;
        this.signingSecretLayout = signingSecretLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.retryFailedButton = retryFailedButton;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.hintText = hintText;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.closeButton = closeButton;
        this.toolbarLayout = toolbarLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.helpButton = helpButton;
        this.statusText = statusText;
        this.detailText = detailText;
        this.refreshButton = refreshButton;
        this.summaryText = summaryText;
        this.totalText = totalText;
        this.stopMonitoringButton = stopMonitoringButton;
        this.buttonLayout = buttonLayout;
        this.primaryCard = primaryCard;
        this.okButton = okButton;
        this.noteText = noteText;
        this.secondaryCard = secondaryCard;
        this.shareButton = shareButton;
        this.linkText = linkText;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.bottomLayout = bottomLayout;
        this.footerText = footerText;
        // Every field is final and is set exactly once in this constructor. No view can be
        // replaced afterwards, so pointing at different widgets means building a new ScreenViews.
        this.footerButton = footerButton;
    }

}
