package app.ui.actions

import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import free.video.downloader.statussaver.fragment.WhatsappImagesFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lists the image documents under the stored tree URI into resultRef, then refreshes either the
 * selected or the pending list, depending on the stored preference.
 */
suspend fun loadImagesCoroutine(fragment: WhatsappImagesFragment, resultRef: Ref.ObjectRef<List<DocumentFile>>, afterLoadFragment: () -> Unit) {
    try {
        // Without a tree URI there is nothing to list, and it returns before the callback runs.
        val treeUri = fragment.getViewModel().treeUri ?: return
        fragment.requireActivity()
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
        resultRef.element = WhatsappImagesFragment.listImageDocuments(
            fragment,
            documentUri!!
        )
        if (fragment.getSettings().prefs.getString("whatsapp", "") == "wb") {
            // An unchanged, non-empty listing leaves the list alone and only runs the UI coroutine
            // on Main.
            if (fragment.selectedImages == resultRef.element && !resultRef.element.isEmpty()) {
                withContext(
                    Dispatchers.Main,
                    LoadMediaCoroutine(fragment)
                )
            } else {
                fragment.selectedImages.clear()
                fragment.selectedImages.addAll(resultRef.element.reversed())
                fragment.getViewModel().images.g(fragment.selectedImages)
            }
        } else if (fragment.pendingImages == resultRef.element && !resultRef.element.isEmpty()) {
            withContext(
                Dispatchers.Main,
                LoadStatusCoroutine(fragment)
            )
        } else {
            fragment.pendingImages.clear()
            fragment.pendingImages.addAll(resultRef.element.reversed())
            fragment.getViewModel().images.g(fragment.pendingImages)
        }
    } catch (e2: Exception) {
        e2.printStackTrace()
        return
    }
    try {
        afterLoadFragment()
        // Set only after the callback returns without throwing.
        fragment.shouldRefresh = true
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
