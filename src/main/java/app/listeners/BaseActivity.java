package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's activities. Each subclass inflates its binding in onCreate, stores it in
 * binding and sets it as content view; the window hook runs before that, the view hook after.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    public VB getBinding() {
        return binding;
    }

    public void setBinding(VB binding) {
        this.binding = binding;
    }

    /**
     * Throws while no binding has been set.
     */
    public VB requireBinding() {
        if (binding == null) {
            throw new IllegalStateException("binding is not set");
        }
        return binding;
    }

    public abstract ViewBinding inflateBinding(LayoutInflater inflater);

    public void configureWindow() {
    }

    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initViews();
    }
}
