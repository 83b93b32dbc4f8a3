package ad;

// Stands in for OkHttp's internal Task under its shrunk name: c_4 is its name.
public class a_2 {
    public final String c_4;

    public a_2(String name) {
        this.c_4 = name;
    }
}
