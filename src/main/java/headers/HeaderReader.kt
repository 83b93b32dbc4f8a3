package headers

import xc.r_2
import java.io.EOFException
import okio.BufferedSource

internal class HeaderReader(private val source: BufferedSource) {
    /**
     * The 256 KiB limit covers all lines read by this reader together, not each line.
     */
    private var headerLimit: Long = 256 * 1024

    @Throws(EOFException::class)
    fun readHeaders(): r_2 {
        val result = ArrayList<String>(20)
        while (true) {
            val line = readLine()
            // An empty line ends the block. The result alternates name and value.
            if (line.isEmpty()) {
                return r_2(result.toTypedArray())
            }
            var value = line
            // The separator search starts at 1, so a leading ':' stays part of the name
            val index = line.indexOf(':', 1)
            if (index != -1) {
                result.add(line.substring(0, index))
                value = line.substring(index + 1)
            } else {
                // No separator: the name is empty and a leading ':' is dropped from the value
                if (line[0] == ':') {
                    value = line.substring(1)
                }
                result.add("")
            }
            // Only the value is trimmed; the name is kept as read.
            result.add(value.trim())
        }
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.readUtf8LineStrict(headerLimit)
        headerLimit -= line.length.toLong()
        return line
    }
}
