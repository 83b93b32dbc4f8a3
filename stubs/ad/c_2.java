package ad;

// Stands in for OkHttp's internal TaskQueue under its shrunk name: f is its name.
public class c_2 {
    public final String f;

    public c_2(String name) {
        this.f = name;
    }
}
