package p0;

// Stands in for ViewPropertyAnimatorCompat under its shrunk name.
public class q_2 {
}
