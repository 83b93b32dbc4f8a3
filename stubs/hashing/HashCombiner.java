// Stand-in for a hash helper: adds the string's hash, then multiplies.
package hashing;

public class HashCombiner {
    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
