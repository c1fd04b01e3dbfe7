package e.b.a.a.f;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Play services task that is already complete: m() is its success, j() its result,
 * and b(listener) hands it to the listener on the main thread.
 */
public class i<T> {
    private final boolean successful;
    private final T result;

    public i(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    public void b(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    }

    public boolean m() {
        return successful;
    }

    public T j() {
        return result;
    }
}
