// Stand-in for a cached animation composition.
package model;

public class CachedModel {
}
