// Replacement for the rate dialog library (not served here).
package mrz07.com.betterratedialog;

public interface NegativeReviewListener {
    void onNegativeReview(int rate);
}
