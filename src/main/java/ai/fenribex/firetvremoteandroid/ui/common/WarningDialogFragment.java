/*
 * Shows a configurable warning dialog with a title, a subtitle, an image or looping animation, and
 * an optional bottom title. The caller passes the texts and the image through the arguments bundle
 * and the two click callbacks through setters. setupView copies the arguments into fields, fills
 * the views, and wires the close icon to the primary action and the bottom title to the secondary
 * one. onResume applies the shared window styling and keeps outside taps from closing the dialog.
 */
package ai.fenribex.firetvremoteandroid.ui.common;

import ai.fenribex.firetvremoteandroid.databinding.LayoutConnectionWarningBinding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.StringUtilsKt;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class WarningDialogFragment extends Hilt_WarningDialogFragment<LayoutConnectionWarningBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Run by the close icon before the dialog dismisses; when it is null, the icon only dismisses.
     */
    private Function0<Unit> primaryAction;
    /**
     * Run by taps on the bottom title; the dialog stays open afterwards.
     */
    private Function0<Unit> secondaryAction;
    /**
     * Defaults used when there are no arguments; setupView replaces them from the bundle.
     */
    private String title = "";
    private String subTitle = "";
    /**
     * Image shown when isAnimated is false; it is 0 when the bundle lacks ARG_IMAGE_RES.
     */
    private int imageRes;
    /**
     * Animation name handed to the looping animation helper when isAnimated is true.
     */
    private String animatedRes = "";
    private boolean isAnimated;
    private String bottomTitle = "";

    public WarningDialogFragment() {
        // isCancel is false, and the binding class drives inflation of the warning layout.
        super(false, LayoutConnectionWarningBinding.class);
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        // Arguments are read on each setupView call and overwrite the fields; missing strings
        // become empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("ARG_TITLE");
            if (string == null) {
                string = "";
            } else {
                Intrinsics.checkNotNullExpressionValue(string, "it.getString(ARG_TITLE) ?: \"\"");
            }
            this.title = string;
            String string2 = arguments.getString("ARG_SUB_TITLE");
            if (string2 == null) {
                string2 = "";
            } else {
                Intrinsics.checkNotNullExpressionValue(string2, "it.getString(ARG_SUB_TITLE) ?: \"\"");
            }
            this.subTitle = string2;
            // getInt yields 0 when the key is missing, and that 0 becomes the image resource.
            this.imageRes = arguments.getInt("ARG_IMAGE_RES");
            String string3 = arguments.getString("ARG_ANIMATED_RES");
            if (string3 == null) {
                string3 = "";
            } else {
                Intrinsics.checkNotNullExpressionValue(string3, "it.getString(ARG_ANIMATED_RES) ?: \"\"");
            }
            this.animatedRes = string3;
            // A missing flag reads as false, so the static image path is the default.
            this.isAnimated = arguments.getBoolean("ARG_IS_ANIMATED");
            String string4 = arguments.getString("ARG_BOTTOM_TITLE");
            if (string4 == null) {
                string4 = "";
            } else {
                Intrinsics.checkNotNullExpressionValue(string4, "it.getString(ARG_BOTTOM_TITLE) ?: \"\"");
            }
            this.bottomTitle = string4;

        }
        final LayoutConnectionWarningBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        // The close icon runs PrimaryClickAction, which calls the primary callback and then
        // dismisses.
        ViewExtensionsKt.setDebouncedClickListener$default(binding.icClose, false, new PrimaryClickAction(), 1, null);
        binding.tvTitle.setText(this.title);
        binding.tvSubTitle.setText(this.subTitle);
        binding.tvBottomTitle.setText(this.bottomTitle);
        LottieAnimationView ivContent = binding.ivContent;

        // A failed animation load is passed to the empty handler at the bottom of this class.
        ivContent.setFailureListener(e -> onAnimationFailure(e));

        // ARG_IS_ANIMATED decides whether the animation or the image resource is applied; the two
        // are never both set.
        if (this.isAnimated) {
            ViewExtensionsKt.setLoopingAnimation(ivContent, this.animatedRes);
        } else {
            ivContent.setImageResource(this.imageRes);
        }
        FrameLayout cvBottomTitle = binding.cvBottomTitle;
        // A blank bottom title is hidden with INVISIBLE, so the layout still keeps its space.
        cvBottomTitle.setVisibility(!StringUtilsKt.isBlankText(this.bottomTitle) ? View.VISIBLE : View.INVISIBLE);
        // The listener is attached even while the title is invisible, and the secondary click does
        // not dismiss the dialog.
        ViewExtensionsKt.setDebouncedClickListener$default(cvBottomTitle, false, new SecondaryClickAction(), 1, null);
    }

    public final Function0<Unit> getPrimaryAction() {
        return this.primaryAction;
    }

    public final Function0<Unit> getSecondaryAction() {
        return this.secondaryAction;
    }

    public final void setPrimaryAction(Function0<Unit> function0) {
        this.primaryAction = function0;
    }

    public final void setSecondaryAction(Function0<Unit> function0) {
        this.secondaryAction = function0;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        // Skipped without a context, so neither the styling nor the outside-tap rule applies on
        // that resume.
        if (context != null) {
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                Intrinsics.checkNotNullExpressionValue(dialog2, "dialog");
                ViewExtensionsKt.styleDialog(dialog2, context);
            }
            Dialog dialog3 = getDialog();
            if (dialog3 != null) {
                dialog3.setCanceledOnTouchOutside(false);
            }
        }
    }


    final class PrimaryClickAction extends Lambda<Unit> implements Function0<Unit> {
        public PrimaryClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            handlePrimaryClick();
            return Unit.INSTANCE;
        }

        /**
         * The callback runs first and the dismiss comes after, so the callback runs while the
         * dialog is still showing.
         */
        public final void handlePrimaryClick() {
            Function0<Unit> primaryAction = WarningDialogFragment.this.getPrimaryAction();
            if (primaryAction != null) {
                primaryAction.invoke();
            }
            WarningDialogFragment.this.dismiss();
        }
    }

    final class SecondaryClickAction extends Lambda<Unit> implements Function0<Unit> {
        public SecondaryClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            handleSecondaryClick();
            return Unit.INSTANCE;
        }

        /**
         * Unlike the primary handler, this one never dismisses; the dialog stays open after the
         * callback.
         */
        public final void handleSecondaryClick() {
            Function0<Unit> secondaryAction = WarningDialogFragment.this.getSecondaryAction();
            if (secondaryAction != null) {
                secondaryAction.invoke();
            }
        }
    }

    /**
     * Holds no members; the argument keys are string literals inside setupView.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Animation load failures are ignored.
    private static final void onAnimationFailure(Throwable error) {
    }
}
