package e.b.a.a.f;

/** Stand-in for the listener of a complete Play services task. */
public interface OnCompleteListener<T> {
    void a(i<T> task);
}
