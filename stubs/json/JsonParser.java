// Stand-in for the ads SDK's bundled JSON mapper.
package json;

public class JsonParser {
}
