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
    public final DrawerLayout drawerLayout;

    public final ScrollView scrollView;

    public final MaterialToolbar toolbar;

    public final DrawerLayout sideDrawerLayout;

    public final Chip chipOne;

    public final Chip chipTwo;

    public final Chip chipThree;

    public final Chip chipFour;

    public final LinearLayout containerLayout;

    public final NavigationView navigationView;

    public final TextInputEditText usernameEditText;

    public final TextInputLayout usernameLayout;

    public final TextInputEditText passwordEditText;

    public final TextInputLayout passwordLayout;

    public final MaterialButton loginButton;

    public final TextInputEditText confirmEditText;

    public final TextInputLayout confirmLayout;

    public final CircularProgressIndicator progressIndicator;

    public final MaterialButton submitButton;

    public final LinearLayout formLayout;

    public final TextInputEditText emailEditText;

    public final TextInputLayout emailLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView messageText;

    public final MaterialButton actionButton;

    public final LinearLayout footerLayout;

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

    public final MaterialButton cancelButton;

    public final LinearLayout buttonLayout;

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
     * Arguments are assigned by position, and many neighbours share a type, such as the several
     * TextView, ImageButton, MaterialButton and LinearLayout runs and the two DrawerLayout values.
     * Swapping two of the same type still compiles, but binds the wrong view to a field, so any
     * change to this list must keep the same order here and at every call site. No argument is
     * checked for null, so a missing view is stored as null and only fails when that field is
     * used.
     */
    public ScreenViews(
            DrawerLayout drawerLayout,
            ScrollView scrollView,
            MaterialToolbar toolbar,
            DrawerLayout sideDrawerLayout,
            Chip chipOne,
            Chip chipTwo,
            Chip chipThree,
            Chip chipFour,
            LinearLayout containerLayout,
            NavigationView navigationView,
            TextInputEditText usernameEditText,
            TextInputLayout usernameLayout,
            TextInputEditText passwordEditText,
            TextInputLayout passwordLayout,
            MaterialButton loginButton,
            TextInputEditText confirmEditText,
            TextInputLayout confirmLayout,
            CircularProgressIndicator progressIndicator,
            MaterialButton submitButton,
            LinearLayout formLayout,
            TextInputEditText emailEditText,
            TextInputLayout emailLayout,
            TextView titleText,
            TextView subtitleText,
            TextView messageText,
            MaterialButton actionButton,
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
            MaterialButton cancelButton,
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
        // Every field is final and set only here, so this object cannot be rebound to other views
        // after construction.
        this.drawerLayout = drawerLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.sideDrawerLayout = sideDrawerLayout;
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipFour = chipFour;
        this.containerLayout = containerLayout;
        this.navigationView = navigationView;
        this.usernameEditText = usernameEditText;
        this.usernameLayout = usernameLayout;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.loginButton = loginButton;
        this.confirmEditText = confirmEditText;
        this.confirmLayout = confirmLayout;
        this.progressIndicator = progressIndicator;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.actionButton = actionButton;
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
        this.cancelButton = cancelButton;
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
        this.footerButton = footerButton;
    }

}
