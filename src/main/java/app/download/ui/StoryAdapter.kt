package app.download.ui

// The Facebook screen's story list: MultiViewAdapter's story rows (type 0), which download a
// story on tap into the Story Downloader folder and mark the ones already there.

import androidx.fragment.app.FragmentActivity

@Suppress("FunctionName")
fun StoryAdapter(activity: FragmentActivity, stories: ArrayList<*>): MultiViewAdapter =
    MultiViewAdapter(activity, stories)
