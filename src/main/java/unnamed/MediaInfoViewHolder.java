/*
 * Holds the views of a media-info row, each looked up by id once in the constructor and exposed
 * through getters. The caller fills the text views and switches the two Groups and the placeholder
 * on or off. capitalize turns a raw string into display form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ai.fenribex.firetvremoteandroid.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import java.util.Locale;

public final class MediaInfoViewHolder extends BaseViewHolder {
    /**
     * Every view field comes from findViewById on the row passed in, so any of them is null when
     * that layout lacks the id; callers must check before use.
     */
    private final View dividerView;

    private final AppCompatTextView durationText;
    private final View sectionView;
    private final View placeholderView;

    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so this
     * field and extrasGroup each show or hide several views with one call.
     */
    private final Group detailsGroup;
    private final AppCompatTextView sizeText;
    private final AppCompatTextView resolutionText;
    private final AppCompatTextView codecText;
    private final AppCompatTextView dateText;
    private final Group extrasGroup;
    
    /**
     * Field order in the constructor doesn't matter, since each lookup is independent of the
     * others.
     */
    public MediaInfoViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.sectionView = view.findViewById(R.id.settings_section_text);
        this.dividerView = view.findViewById(R.id.divider);
        this.durationText =  view.findViewById(R.id.media_info_duration_text);
        this.sizeText = view.findViewById(R.id.media_info_size_text);
        this.dateText = view.findViewById(R.id.media_info_date_text);
        this.resolutionText = view.findViewById(R.id.media_info_resolution_text);
        this.codecText = view.findViewById(R.id.media_info_encoder_text);
        this.placeholderView = view.findViewById(R.id.media_info_placeholder);
        this.detailsGroup = view.findViewById(R.id.media_info_details_group);
        this.extrasGroup = view.findViewById(R.id.media_info_extras_group);
    }

    // upper-cases the first character and lower-cases the rest
    public final String capitalize(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        // An empty string throws StringIndexOutOfBoundsException here, since substring(0, 1) needs
        // at least one character.
        String upperCase = str.substring(0, 1);
        // These checks throw if a call returns null; substring, toUpperCase and toLowerCase never
        // return null, so they pass.
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // The default locale sets the case mapping, so results can differ by device locale: for
        // example, a lone "i" becomes a dotted capital in a Turkish locale.
        String upperCase2 = upperCase.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(locale)");
        String substring2 = str.substring(1);
        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
        String lowerCase = substring2.toLowerCase(locale2);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // Example: "VIDEO" gives "V" + "ideo" = "Video", and "a" gives "A" + "" = "A".
        return upperCase2 + lowerCase;
    }

    public final View getDividerView() {
        return this.dividerView;
    }

    public final Group getDetailsGroup() {
        return this.detailsGroup;
    }

    public final Group getExtrasGroup() {
        return this.extrasGroup;
    }

    public final View getPlaceholderView() {
        return this.placeholderView;
    }

    public final AppCompatTextView getSizeText() {
        return this.sizeText;
    }

    public final AppCompatTextView getResolutionText() {
        return this.resolutionText;
    }

    public final AppCompatTextView getCodecText() {
        return this.codecText;
    }

    public final AppCompatTextView getDateText() {
        return this.dateText;
    }

    public final AppCompatTextView getDurationText() {
        return this.durationText;
    }

    public final View getSectionView() {
        return this.sectionView;
    }
}
