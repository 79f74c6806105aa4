// Stands for media3's DefaultDataSource.Factory under its compiled name P0.q_2: reads media of a context.
package P0

import android.content.Context

class q_2(@JvmField val context: Context)
