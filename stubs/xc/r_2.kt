// Stand-in for OkHttp's Headers, as the carried HeaderReader names it: names and values, interleaved.
package xc

class r_2(val namesAndValues: Array<String>)
