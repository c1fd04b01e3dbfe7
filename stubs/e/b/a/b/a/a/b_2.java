package e.b.a.b.a.a;

/** Stand-in for the Play in-app review service's review info. */
public class b_2 {
}
