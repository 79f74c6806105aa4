// Stands for media3's DefaultMediaSourceFactory supplier under its compiled name B0.q_2: the data source
// factory that media items are read through.
package B0

class q_2(@JvmField val dataSourceFactory: P0.q_2, @JvmField val kind: Int)
