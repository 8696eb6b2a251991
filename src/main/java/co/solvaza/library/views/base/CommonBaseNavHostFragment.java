/*
 * NavHostFragment that runs an optional onReady callback right after the superclass has built its
 * view. The empty Companion, with its private constructor, only supplies the static Companion
 * field.
 */
package co.solvaza.library.views.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public class CommonBaseNavHostFragment extends NavHostFragment {
    public static final Companion Companion = new Companion();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (onReady != null) {
            onReady.invoke();
        }
    }

    private Function0<Unit> onReady;

    public static final class Companion {
        private Companion() {
        }
    }
}
