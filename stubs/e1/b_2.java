package e1;

/**
 * Stand-in for the chart library's point (x in b, y in c), under the name the code uses, with the
 * pool that hands them out.
 */
public class b_2 {
    public static final e_2 d = new e_2(b_2::new);
    public double b;
    public double c;
}
