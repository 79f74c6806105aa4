/*
 * Captures List<VideoDetailsBucket> so onCreate can read the "list" extra back as a list.
 */
package free.video.downloader.statussaver.activity

import com.google.gson.reflect.TypeToken

import free.video.downloader.statussaver.model.VideoDetailsBucket

class VideoDetailsListType : TypeToken<List<VideoDetailsBucket>>()
