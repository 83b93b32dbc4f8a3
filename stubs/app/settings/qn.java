// Stand-in for a Google Mobile Ads internal flag: a name's value, its default here.
package app.settings;

public class qn<T> {
    public final T a;

    public qn(T a) {
        this.a = a;
    }
}
