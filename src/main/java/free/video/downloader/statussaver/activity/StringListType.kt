/*
 * Captures List<String> so onCreate can read the "whatsapplist" extra back as a list.
 */
package free.video.downloader.statussaver.activity

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>>()
