// Stand-in for kotlin-reflect's AnnotationDescriptor, as the carried LazyAnnotations names it.
package sa

interface c_2
