// Replacement for the rate dialog library (not served here): each construction counts one launch
// in the app's preferences; the dialog may show from the n-th launch on, until it is disabled.
package mrz07.com.betterratedialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class BetterRateDialog {
    private static final String PREFS = "better_rate_dialog";
    private static final String LAUNCHES = "launches";
    private static final String DISABLED = "disabled";

    private final Context context;
    private final SharedPreferences prefs;
    private String rateText;
    private String title = "";
    private boolean forceMode;
    private int upperBound = 5;
    private NegativeReviewListener negativeReviewListener;
    private int starColor = Color.YELLOW;
    private String neutralButtonText = "";
    private String positiveButtonText = "OK";

    public BetterRateDialog(Context context, String rateText) {
        this.context = context;
        this.rateText = rateText;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1).apply();
    }

    public boolean canShowAfter(ShowMode mode, int times) {
        return !prefs.getBoolean(DISABLED, false) && prefs.getInt(LAUNCHES, 0) >= times;
    }

    public BetterRateDialog setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public BetterRateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BetterRateDialog setForceMode(boolean forceMode) {
        this.forceMode = forceMode;
        return this;
    }

    public BetterRateDialog setUpperBound(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    /** Play's in-app review is not here: a rating at the bound opens the store page instead. */
    public BetterRateDialog setGooglePlayInAppReviewMode(boolean inAppReviewMode) {
        return this;
    }

    public BetterRateDialog setNegativeReviewListener(NegativeReviewListener listener) {
        this.negativeReviewListener = listener;
        return this;
    }

    public BetterRateDialog setStarColor(int starColor) {
        this.starColor = starColor;
        return this;
    }

    public BetterRateDialog setNeutralButton(String text) {
        this.neutralButtonText = text;
        return this;
    }

    public BetterRateDialog setPositiveButtonText(String text) {
        this.positiveButtonText = text;
        return this;
    }

    public void showAndDisable() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(rateText);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(upperBound);
        ratingBar.setStepSize(1);
        ratingBar.setProgressTintList(ColorStateList.valueOf(starColor));
        layout.addView(text);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setCancelable(!forceMode)
                .setPositiveButton(positiveButtonText, (dialog, which) -> rate((int) ratingBar.getRating()));
        if (!neutralButtonText.isEmpty()) {
            builder.setNeutralButton(neutralButtonText, null);
        }
        builder.show();
        prefs.edit().putBoolean(DISABLED, true).apply();
    }

    private void rate(int rating) {
        if (rating < upperBound) {
            if (negativeReviewListener != null) negativeReviewListener.onNegativeReview(rating);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        }
    }
}
