/*
 * Builds its binding by hand from a constraint layout that holds two Lottie animation views,
 * checking each required child before the binding is made. It then puts click listeners on the
 * root and on both animations. getBinding guards the binding field, which only onCreate assigns.
 * If either animation view is missing from the layout, onCreate throws a NullPointerException
 * naming that view's resource.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TransparentActivityBinding;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

import androidx.viewbinding.ViewBindings;

import app.listeners.MainClickListener;
import app.listeners.DialogClickListener;
import ui.SendMessageOrHintClickListener;

public final class TransparentActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public TransparentActivityBinding binding;


    /**
     * Returns the binding set in onCreate; calling it earlier throws an uninitialized-property
     * exception instead of returning null.
     */
    public final TransparentActivityBinding getBinding() {
        TransparentActivityBinding transparentActivityBinding = this.binding;
        if (transparentActivityBinding != null) {
            return transparentActivityBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_transparent, null, false);
        // id tracks the view being looked up, so the error at the end names whichever view was
        // missing: animationView if the first lookup fails, animationView2 if only the second
        // does.
        int id = R.id.animationView;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.animationView);
        if (lottieAnimationView != null) {
            id = R.id.animationView2;
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.animationView2);
            if (lottieAnimationView2 != null) {
                // The root view itself is passed twice, as rootView and as rootLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.binding = new TransparentActivityBinding(constraintLayout, lottieAnimationView, lottieAnimationView2, constraintLayout);
                setContentView(getBinding().rootView);
                getBinding().rootLayout.setOnClickListener(new SendMessageOrHintClickListener(this, 2));
                getBinding().animationView.setOnClickListener(new DialogClickListener(this, 2));
                getBinding().animationView2.setOnClickListener(new MainClickListener(this, 1));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
