/*
 * Lists status images from the tree URI held in the fragment's view model and stores the result in
 * resultRef for the caller. The preference "whatsapp" equal to "wb" selects savedItems as the list
 * to work on; otherwise statusItems is used. If the listing equals that list and is non-empty, a
 * main-thread coroutine runs. Otherwise the list is replaced with the reversed listing and
 * published through pauseLiveData. A missing URI or any exception returns before afterLoadFragment
 * runs and reloadOnResume is set.
 */
package app.ui.actions

import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import free.video.downloader.statussaver.fragment.WhatsappImagesFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadImagesCoroutine(fragment: WhatsappImagesFragment, resultRef: Ref.ObjectRef<List<Any?>>, afterLoadFragment: () -> Unit) {
    try {
        val treeUri = fragment.getViewModel().pendingVideoUri ?: return
        // requireActivity throws when the fragment is detached, and the catch below turns that
        // into an early return.
        fragment.requireActivity()
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
        resultRef.element = WhatsappImagesFragment.listStatusImages(
            fragment,
            documentUri!!
        )
        if (fragment.getSettings().prefs.getString("whatsapp", "") == "wb") {
            if (fragment.savedItems == resultRef.element && !resultRef.element.isEmpty()) {
                withContext(
                    Dispatchers.Main,
                    LoadMediaCoroutine(fragment)
                )
            } else {
                fragment.savedItems.clear()
                fragment.savedItems.addAll(resultRef.element.reversed())
                fragment.getViewModel().pauseLiveData.g(fragment.savedItems)
            }
        } else if (fragment.statusItems == resultRef.element && !resultRef.element.isEmpty()) {
            withContext(
                Dispatchers.Main,
                LoadStatusCoroutine(fragment)
            )
        } else {
            fragment.statusItems.clear()
            fragment.statusItems.addAll(resultRef.element.reversed())
            fragment.getViewModel().pauseLiveData.g(fragment.statusItems)
        }
    } catch (e2: Exception) {
        e2.printStackTrace()
        return
    }
    try {
        // afterLoadFragment runs first, so if it throws, reloadOnResume stays unchanged.
        afterLoadFragment()
        fragment.reloadOnResume = true
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
