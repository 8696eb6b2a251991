/*
 * Kotlin-style extension helpers for Android UI, each taking its receiver as the first parameter.
 * They cover pulse, fade and slide animations, centered transparent dialog sizing from screen
 * fractions, debounced clicks, JavaScript calls into a YoutubeWebView queued through
 * ActionDispatcher, and binding a NativeAd into a NativeAdView. The fade helpers share state
 * through the view's tag. Each $default variant fills omitted arguments from a bit mask and then
 * delegates to the full method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ai.fenribex.firetvremoteandroid.ui.customviews.YoutubeWebView;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Iterator;

public final class ViewExtensionsKt {
    public static final void startPulse(View startPulse) {
        Intrinsics.checkNotNullParameter(startPulse, "<this>");
        // Both holders animate ALPHA, from 1 to 0.5 and from 0.5 back to 1, over 800 ms with
        // ease-in-out. Infinite repeats in REVERSE mode make the view throb continuously once
        // start is called.
        ObjectAnimator pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(startPulse, 
                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.5f), 
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 1.0f));
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.setDuration(800L);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.start();
    }

    public static final void styleShortDialog(Dialog styleShortDialog, Context context) {
        Intrinsics.checkNotNullParameter(styleShortDialog, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Size screenSize = DisplayMetricsUtil.INSTANCE.getScreenSize(context);
        Window window = styleShortDialog.getWindow();
        if (window != null) {
            // Example: a 1080x2400 screen gives a 939x360 window, because the int cast truncates
            // the float products 939.6 and about 360.0.
            window.setLayout((int) (screenSize.getWidth() * 0.87f), (int) (screenSize.getHeight() * 0.15f));
        }
        Window window2 = styleShortDialog.getWindow();
        if (window2 != null) {
            // 17 is Gravity.CENTER, which places the window in the middle of the screen.
            window2.setGravity(17);
        }
        Window window3 = styleShortDialog.getWindow();
        if (window3 != null) {
            // A transparent window background means only the dialog's own layout supplies the
            // visible shape and color.
            window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Same steps as styleShortDialog but with 40% of the screen height, so a 1080x2400 screen
     * gives a 939x960 window.
     */
    public static final void styleDialog(Dialog styleDialog, Context context) {
        Intrinsics.checkNotNullParameter(styleDialog, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Size screenSize = DisplayMetricsUtil.INSTANCE.getScreenSize(context);
        Window window = styleDialog.getWindow();
        if (window != null) {
            window.setLayout((int) (screenSize.getWidth() * 0.87f), (int) (screenSize.getHeight() * 0.4f));
        }
        Window window2 = styleDialog.getWindow();
        if (window2 != null) {
            window2.setGravity(17);
        }
        Window window3 = styleDialog.getWindow();
        if (window3 != null) {
            window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * General form of the two fixed stylers: f and f2 are the width and height fractions of the
     * screen, so f=0.87 and f2=0.4 reproduce styleDialog. Each getWindow result is checked
     * separately, and any step whose window is null is skipped.
     */
    public static final void styleDialogWithRatio(Dialog styleDialogWithRatio, Context context, float f, float f2) {
        Intrinsics.checkNotNullParameter(styleDialogWithRatio, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Size screenSize = DisplayMetricsUtil.INSTANCE.getScreenSize(context);
        Window window = styleDialogWithRatio.getWindow();
        if (window != null) {
            window.setLayout((int) (screenSize.getWidth() * f), (int) (screenSize.getHeight() * f2));
        }
        Window window2 = styleDialogWithRatio.getWindow();
        if (window2 != null) {
            window2.setGravity(17);
        }
        Window window3 = styleDialogWithRatio.getWindow();
        if (window3 != null) {
            window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Kotlin default-argument bridge. When bit 2 of the mask i is set, j was omitted and the fade
     * lasts 600 ms; obj is ignored.
     */
    public static void hideWithFade$default(View view, ViewGroup viewGroup, long j, int i, Object obj) {
        if ((i & 2) != 0) {
            j = 600;
        }
        hideWithFade(view, viewGroup, j);
    }

    public static final void hideWithFade(View hideWithFade, ViewGroup parent, long j) {
        Intrinsics.checkNotNullParameter(hideWithFade, "<this>");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The tag records the last requested state, so repeated hides while the tag is hideDown do
        // nothing and do not restart the fade. showWithFade sets the tag to showUp, which allows a
        // later hide.
        if (!Intrinsics.areEqual(hideWithFade.getTag(), "hideDown")) {
            hideWithFade.setTag("hideDown");
            Fade fade = new Fade();
            fade.setDuration(j);
            fade.addTarget(hideWithFade);
            // The transition must begin before the visibility change so it can capture the before
            // and after states and fade this view out over j ms. 8 is View.GONE, so the view also
            // gives up its layout space.
            TransitionManager.beginDelayedTransition(parent, (Transition) fade);
            hideWithFade.setVisibility(8);
        }
    }

    public static final void checkHomeTabVisible(YoutubeWebView checkHomeTabVisible, ValueCallback<Boolean> listener) {
        Intrinsics.checkNotNullParameter(checkHomeTabVisible, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ActionDispatcher.dispatch(() -> {
            // The call is queued through ActionDispatcher. The script yields true only when at
            // least one pivot-bar-item-tab element exists and the number of pivot-bar-slide-out
            // elements is not exactly 1.
            checkHomeTabVisible.evaluateJavascript("(function() {var element = document.getElementsByClassName('pivot-bar-item-tab').length;var isVisibleHome = document.getElementsByClassName('pivot-bar-slide-out').length !== 1; return element > 0 && isVisibleHome})();",
                    result -> listener.onReceiveValue(Boolean.parseBoolean(result)));
            return Unit.INSTANCE;
        });
    }

    /**
     * Same mask rule as hideWithFade$default: when bit 2 is set, the fade lasts 600 ms instead of
     * the caller's j.
     */
    public static void showWithFade$default(View view, ViewGroup viewGroup, long j, int i, Object obj) {
        if ((i & 2) != 0) {
            j = 600;
        }
        showWithFade(view, viewGroup, j);
    }

    public static final void showWithFade(View showWithFade, ViewGroup parent, long j) {
        Intrinsics.checkNotNullParameter(showWithFade, "<this>");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Mirror of hideWithFade: the showUp tag makes repeated shows no-ops until a hide changes
        // the tag. 0 is View.VISIBLE.
        if (!Intrinsics.areEqual(showWithFade.getTag(), "showUp")) {
            showWithFade.setTag("showUp");
            Fade fade = new Fade();
            fade.setDuration(j);
            fade.addTarget(showWithFade);
            TransitionManager.beginDelayedTransition(parent, (Transition) fade);
            showWithFade.setVisibility(0);
        }
    }

    public static final boolean isFirstViewVisible(MultiViewVisibility isFirstViewVisible) {
        Intrinsics.checkNotNullParameter(isFirstViewVisible, "<this>");
        // Only the first view of the group is read. An empty views array gives false, and both
        // INVISIBLE and GONE count as not visible.
        View view = (View) ArraysKt.firstOrNull(isFirstViewVisible.getViews());
        return view != null && view.getVisibility() == 0;
    }

    /**
     * When bit 1 of the mask i is set, z was omitted and defaults to false, so the keyboard is
     * left alone.
     */
    public static void setDebouncedClickListener$default(View view, boolean z, Function0 function0, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        setDebouncedClickListener(view, z, function0);
    }

    public static final void setDebouncedClickListener(final View setDebouncedClickListener, final boolean z, final Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // A null view is accepted and nothing happens; only action is required to be non-null. The
        // listener is built with 150L passed to DebouncedClickListener.
        if (setDebouncedClickListener != null) {
            setDebouncedClickListener.setOnClickListener(new DebouncedClickListener(150L) {
                @Override
                public void onDebouncedClick(View v) {
                    // When z is true, hideKeyboard runs through the view's context before action
                    // is invoked. A null context skips only the keyboard step.
                    if (z) {
                        Context context = setDebouncedClickListener.getContext();
                        if (context != null) {
                            AppUtils.hideKeyboard(context);
                        }
                    }
                    action.invoke();
                }
            });
        }
    }

    public static final void clickPlayPause(YoutubeWebView clickPlayPause) {
        Intrinsics.checkNotNullParameter(clickPlayPause, "<this>");
        // Queued like checkHomeTabVisible. The script clicks the first element with the play-pause
        // icon class, and its result is discarded because the callback is null.
        ActionDispatcher.dispatch(() -> {
            clickPlayPause.evaluateJavascript("document.getElementsByClassName('player-control-play-pause-icon')[0].click()",
                    null);
            return Unit.INSTANCE;
        });
    }

    public static final void toggleWithSlide(MultiViewVisibility multiViewVisibility, View root) {
        Intrinsics.checkNotNullParameter(multiViewVisibility, "<this>");
        Intrinsics.checkNotNullParameter(root, "root");
        View view = (View) ArraysKt.firstOrNull(multiViewVisibility.getViews());
        if (view == null) {
            return;
        }
        // The first view decides the direction for the whole group. A visible group slides out
        // toward the top edge (48 is Gravity.TOP, mode 2 is MODE_OUT) and ends INVISIBLE. A hidden
        // group slides in from the bottom (80 is Gravity.BOTTOM, mode 1 is MODE_IN) and ends
        // VISIBLE.
        boolean z = view.getVisibility() == 0;
        Slide slide = new Slide();
        slide.setSlideEdge(z ? 48 : 80);
        slide.setMode(z ? 2 : 1);
        addTargets(slide, multiViewVisibility, z);
        // root is cast to ViewGroup, so a root that is not a ViewGroup throws ClassCastException.
        // The transition must begin before setVisibility so that the change is animated.
        TransitionManager.beginDelayedTransition((ViewGroup) root, slide);
        // 4 is View.INVISIBLE, so hidden views keep their layout space and can later slide back
        // into the same place.
        multiViewVisibility.setVisibility(z ? 4 : 0);
    }

    public static final void addTargets(Transition transition, MultiViewVisibility animationGroup, boolean z) {
        Intrinsics.checkNotNullParameter(transition, "<this>");
        Intrinsics.checkNotNullParameter(animationGroup, "animationGroup");
        // Both branches add every view of the group as a target, so z does not change which views
        // animate.
        if (z) {
            Iterator it = ArraysKt.asList(animationGroup.getViews()).iterator();
            while (it.hasNext()) {
                transition.addTarget((View) it.next());
            }
            return;
        }
        for (View view : animationGroup.getViews()) {
            transition.addTarget(view);
        }
    }

    public static final void setViewSize(View setViewSize, int i, int i2) {
        Intrinsics.checkNotNullParameter(setViewSize, "<this>");
        // The size is written into the existing layout params, and setting them again requests a
        // new layout. A view with no layout params yet returns null here, and the field writes
        // then throw.
        ViewGroup.LayoutParams layoutParams = setViewSize.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i2;
        setViewSize.setLayoutParams(layoutParams);
    }

    /**
     * Repeat settings are applied before the asset is loaded, and playback starts after it, so a
     * view that showed an earlier animation plays the new one; REVERSE with INFINITE makes it
     * bounce back and forth.
     */
    public static final void setLoopingAnimation(LottieAnimationView animationView, String assetName) {
        Intrinsics.checkNotNullParameter(animationView, "<this>");
        Intrinsics.checkNotNullParameter(assetName, "assetName");
        animationView.setRepeatMode(ValueAnimator.REVERSE);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.setAnimation(assetName);
        animationView.playAnimation();
    }

    /**
     * The layout must already contain the asset views. They are looked up by resource id and
     * registered with adView, filled from nativeAd, and hidden where the ad lacks that asset; then
     * the ad is attached.
     */
    public static final void populateNativeAdView(NativeAdView adView, NativeAd nativeAd, int cardColor) {
        Intrinsics.checkNotNullParameter(adView, "<this>");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        adView.setMediaView((MediaView) adView.findViewById(2131362524));
        adView.setHeadlineView(adView.findViewById(2131363460));
        adView.setBodyView(adView.findViewById(2131363478));
        adView.setCallToActionView(adView.findViewById(2131363465));
        adView.setIconView(adView.findViewById(2131362542));
        CardView cardView = (CardView) adView.findViewById(2131362147);
        View headlineView = adView.getHeadlineView();
        // Text is set only when the registered view is a TextView; a missing view or a view of
        // another type is skipped.
        TextView headlineText = headlineView instanceof TextView ? (TextView) headlineView : null;
        if (headlineText != null) {
            headlineText.setText(nativeAd.getHeadline());
        }
        MediaContent mediaContent = nativeAd.getMediaContent();
        // Media is bound only when the ad has media content and the layout supplied a MediaView.
        if (mediaContent != null) {
            MediaView mediaView = adView.getMediaView();
            if (mediaView != null) {
                mediaView.setMediaContent(mediaContent);
            }
        }
        // Hide every asset view whose content the ad does not provide
        View bodyView = adView.getBodyView();
        if (bodyView != null) {
            bodyView.setVisibility(nativeAd.getBody() != null ? 0 : 8);
        }
        View callToActionView = adView.getCallToActionView();
        if (callToActionView != null) {
            callToActionView.setVisibility(nativeAd.getCallToAction() != null ? 0 : 8);
        }
        View iconView = adView.getIconView();
        if (iconView != null) {
            iconView.setVisibility(nativeAd.getIcon() != null ? 0 : 8);
        }
        // Price, store and advertiser views are not registered in this method, so these three
        // branches act only if adView already had such views registered.
        View priceView = adView.getPriceView();
        if (priceView != null) {
            priceView.setVisibility(nativeAd.getPrice() != null ? 0 : 8);
        }
        View storeView = adView.getStoreView();
        if (storeView != null) {
            storeView.setVisibility(nativeAd.getStore() != null ? 0 : 8);
        }
        View advertiserView = adView.getAdvertiserView();
        if (advertiserView != null) {
            advertiserView.setVisibility(nativeAd.getAdvertiser() != null ? 0 : 8);
        }
        View bodyTextView = adView.getBodyView();
        TextView bodyText = bodyTextView instanceof TextView ? (TextView) bodyTextView : null;
        if (bodyText != null) {
            bodyText.setText(nativeAd.getBody());
        }
        View callToActionTextView = adView.getCallToActionView();
        TextView callToActionText = callToActionTextView instanceof TextView ? (TextView) callToActionTextView : null;
        if (callToActionText != null) {
            callToActionText.setText(nativeAd.getCallToAction());
        }
        View callToActionButton = adView.getCallToActionView();
        if (callToActionButton != null) {
            // Mask 1 lets z default to false, so the keyboard is not touched. A debounced click on
            // the call-to-action view forwards to adView.performClick.
            setDebouncedClickListener$default(callToActionButton, false, () -> {
                adView.performClick();
                return Unit.INSTANCE;
            }, 1, null);
        }
        View iconImageView = adView.getIconView();
        ShapeableImageView iconImage = iconImageView instanceof ShapeableImageView ? (ShapeableImageView) iconImageView : null;
        if (iconImage != null) {
            // All four corners get corner family 0, which is CornerFamily.ROUNDED, with a radius
            // read from a dimension resource. An ad without an icon clears the image.
            iconImage.setShapeAppearanceModel(iconImage.getShapeAppearanceModel().toBuilder()
                    .setAllCorners(0, iconImage.getResources().getDimension(2131167072)).build());
            NativeAd.Image icon = nativeAd.getIcon();
            iconImage.setImageDrawable(icon != null ? icon.getDrawable() : null);
        }
        if (cardView != null) {
            cardView.setCardBackgroundColor(cardColor);
        }
        // setNativeAd comes last, so the ad is attached only after every asset view has been
        // registered and filled.
        adView.setNativeAd(nativeAd);
    }
    
    public static final void setToggleIcon(AppCompatImageView appCompatImageView, boolean z, int i, int i2) {
    	Intrinsics.checkNotNullParameter(appCompatImageView, "<this>");
    	// Shows resource i when z is true and i2 otherwise, and ties the enabled state to z, so i2
    	// always appears on a disabled view.
    	appCompatImageView.setImageResource(z ? i : i2);
    	appCompatImageView.setEnabled(z);
    }
}
