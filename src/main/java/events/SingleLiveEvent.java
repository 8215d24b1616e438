package events;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * A LiveData for one-off events: each observer gets a value once, and an observer added later does
 * not get the value that was set before it came.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final List<Once> observers = new ArrayList<>();

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Once once = new Once(observer);
        observers.add(once);
        super.observe(owner, once);
    }

    @MainThread
    @Override
    public void setValue(T value) {
        for (Once once : observers) {
            once.pending = true;
        }
        super.setValue(value);
    }

    private final class Once implements Observer<T> {
        final Observer<? super T> observer;
        boolean pending;

        Once(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        }
    }
}
