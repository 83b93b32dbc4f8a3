// Stand-in for an ads-SDK mediation adapter holder.
package app.settings;

public class AdapterHolder {
    public Object adapter;
}
