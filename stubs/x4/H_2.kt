// Stands for Guava's ImmutableList under its compiled name x4.H_2: p(item) = ImmutableList.of(item).
package x4

object H_2 {
    @JvmStatic fun <T> p(item: T): List<T> = java.util.Collections.singletonList(item)
}
