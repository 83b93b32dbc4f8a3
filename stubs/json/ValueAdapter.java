// Stand-in for the ads SDK's bundled JSON type adapter.
package json;

import jsonreader.StreamReader;

public interface ValueAdapter {
    Object read(StreamReader reader);
}
