package ec;

// Stands in for kotlin-reflect's ErrorType.
public class q_2 extends c0_2 {
}
