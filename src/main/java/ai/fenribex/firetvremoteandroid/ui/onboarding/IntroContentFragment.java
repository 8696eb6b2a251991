/*
 * Shows one page of the onboarding pager: either an animation or a static image, plus two strings.
 * All of these come from a parcelable model passed in the fragment's arguments. newInstance stores
 * the model under the key "EXTRA_INTRO_CONTENT_MODEL", and setupView reads it back from that same
 * key, so the two must stay in sync. The model writes its five fields to a Parcel in a fixed
 * order, and createFromParcel reads them back in that same order.
 */
package ai.fenribex.firetvremoteandroid.ui.onboarding;

import ai.fenribex.firetvremoteandroid.databinding.FragmentIntroContentBinding;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import co.solvaza.library.views.base.CommonBaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntroContentFragment extends CommonBaseFragment<FragmentIntroContentBinding> {
    /**
     * Holds the factory method, reached as IntroContentFragment.Companion.newInstance.
     */
    public static final Companion Companion = new Companion(null);

    public IntroContentFragment() {
        super(FragmentIntroContentBinding.class);
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        FragmentIntroContentBinding binding = getBinding();
        // Returns without touching the views when the binding, the arguments or the model is
        // missing, for example for a fragment built with the no-argument constructor instead of
        // newInstance.
        if (binding == null) return;
        Bundle arguments = getArguments();
        if (arguments == null) return;
        IntroContentModel contentModel = arguments.getParcelable("EXTRA_INTRO_CONTENT_MODEL");
        if (contentModel == null) return;
        // Only one source is applied: the animation name when showAnimation is true, otherwise the
        // image resource id.
        if (contentModel.getShowAnimation()) {
            binding.ivContent.setAnimation(contentModel.getAnimationRes());
        } else {
            binding.ivContent.setImageResource(contentModel.getImageContentRes());
        }
        // The model holds string resource ids that are resolved here with getString, so each one
        // must name an existing string resource or getString throws.
        binding.tvMainContent.setText(getString(contentModel.getMainContentRes()));
        binding.tvSubContent.setText(getString(contentModel.getSubContentRes()));
    }

    public static final class Companion {

        private Companion() {
        }

        public final IntroContentFragment newInstance(IntroContentModel introContentModel) {
            // Throws on a null model, so no fragment is built without content.
            Intrinsics.checkNotNullParameter(introContentModel, "introContentModel");
            IntroContentFragment fragment = new IntroContentFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_INTRO_CONTENT_MODEL", introContentModel);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Takes a marker and ignores it, delegating to the private constructor; the static field
         * above is built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Immutable description of one intro page. The int fields are resource ids, and animationRes
     * is the value passed to setAnimation.
     */
    public static final class IntroContentModel implements Parcelable {

        public static final Parcelable.Creator<IntroContentModel> CREATOR = new ModelCreator();
        private final int imageContentRes;
        private final String animationRes;
        private final int mainContentRes;
        private final int subContentRes;
        private final boolean showAnimation;

        public IntroContentModel(int imageContentRes, String animationRes, int mainContentRes, int subContentRes, boolean showAnimation) {
            // animationRes may not be null. Callers that have no animation go through the mask
            // constructor below, which substitutes an empty string.
            Intrinsics.checkNotNullParameter(animationRes, "animationRes");
            this.imageContentRes = imageContentRes;
            this.animationRes = animationRes;
            this.mainContentRes = mainContentRes;
            this.subContentRes = subContentRes;
            this.showAnimation = showAnimation;
        }

        // Bits in mask mark the parameters that take their default value
        public IntroContentModel(int imageContentRes, String animationRes, int mainContentRes, int subContentRes, boolean showAnimation, int mask, DefaultConstructorMarker marker) {
            // Only bits 2 and 16 are checked, so the int parameters never take defaults. For
            // example, mask 18 is 2 + 16: animationRes becomes an empty string and showAnimation
            // becomes false, whatever was passed.
            this(imageContentRes, (mask & 2) != 0 ? "" : animationRes, mainContentRes, subContentRes, (mask & 16) != 0 ? false : showAnimation);
        }

        public final String getAnimationRes() {
            return animationRes;
        }

        public final int getImageContentRes() {
            return imageContentRes;
        }

        public final int getMainContentRes() {
            return mainContentRes;
        }

        public final boolean getShowAnimation() {
            return showAnimation;
        }

        public final int getSubContentRes() {
            return subContentRes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a model from a Parcel. The read order int, string, int, int, int must match
         * writeToParcel, and any nonzero final int becomes true.
         */
        public static final class ModelCreator implements Creator<IntroContentModel> {

            @Override
            public final IntroContentModel createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new IntroContentModel(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
            }

            @Override
            public final IntroContentModel[] newArray(int size) {
                return new IntroContentModel[size];
            }

        }

        /**
         * Two models are equal when all five fields match; animationRes is compared by value.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof IntroContentModel)) return false;
            var that = (IntroContentModel) o;
            if (this.imageContentRes != that.imageContentRes) return false;
            if (!Intrinsics.areEqual(this.animationRes, that.animationRes)) return false;
            if (this.mainContentRes != that.mainContentRes) return false;
            if (this.subContentRes != that.subContentRes) return false;
            return this.showAnimation == that.showAnimation;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31. animationRes is checked
            // non-null in the constructor, so calling hashCode on it cannot throw.
            int result = this.imageContentRes;
            result = 31 * result + this.animationRes.hashCode();
            result = 31 * result + this.mainContentRes;
            result = 31 * result + this.subContentRes;
            result = 31 * result + (this.showAnimation ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "IntroContentModel(imageContentRes=" + this.imageContentRes + ", animationRes=" + this.animationRes + ", mainContentRes=" + this.mainContentRes + ", subContentRes=" + this.subContentRes + ", showAnimation=" + this.showAnimation + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.imageContentRes);
            out.writeString(this.animationRes);
            out.writeInt(this.mainContentRes);
            out.writeInt(this.subContentRes);
            // The boolean is written as 1 or 0, and createFromParcel turns any nonzero value back
            // into true.
            out.writeInt(this.showAnimation ? 1 : 0);
        }
    }
}
