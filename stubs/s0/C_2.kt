// Stands for media3's PlaybackParameters under its compiled name s0.C_2: a = speed, b = pitch.
package s0

class C_2(@JvmField val a: Float, @JvmField val b: Float)
