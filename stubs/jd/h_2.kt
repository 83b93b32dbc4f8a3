// Stand-in for okio's BufferedSource, as the carried HeaderReader names it: hands on to a real okio source.
package jd

import okio.BufferedSource

class h_2(private val source: BufferedSource) {
    fun H(limit: Long): String = source.readUtf8LineStrict(limit)
}
