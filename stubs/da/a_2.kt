// Stand-in for kotlin-reflect's renamed Function0 (a value supplier), as the carried LazyAnnotations names it.
package da

typealias a_2<T> = () -> T
