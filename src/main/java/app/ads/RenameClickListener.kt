/*
 * Checks the name typed into the binding's field, builds a new file name whose suffix depends on
 * fileName, and renames file. On API 29 and lower it uses AppUtils.renameDownloadedFile; on newer
 * versions it uses File.renameTo followed by media-scanner notices. Results are written into the
 * caller's Ref holders, and callback receives (true, newName) only when successFlag ends true;
 * otherwise a failure toast is shown. After any rename attempt the keyboard is hidden and the
 * dialog dismissed. A failed check returns early and keeps the dialog open.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.binding.ListRowBinding as r1_2
import app.ads.MediaScanDeleteListener as MediaScanListener
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

/** Renames the file to the entered name and reports the new name via [callback] on success. */
class RenameClickListener(
    val binding: r1_2,
    val originalName: String,
    val fragment: androidx.fragment.app.FragmentActivity,
    val newNameHolder: Ref.ObjectRef<String?>,
    val fileName: String,
    val successFlag: Ref.BooleanRef,
    val file: File,
    val mimeTypesHolder: Ref.ObjectRef<Array<String>?>,
    val sourceFileHolder: Ref.ObjectRef<File?>,
    val targetFileHolder: Ref.ObjectRef<File?>,
    val callback: (Boolean, String?) -> Unit,
    val dialog: com.google.android.material.bottomsheet.BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        val textInputView = binding.x as TextInputEditText
        val inputName =
            textInputView.text.toString().trim()
                .toString()
        // A whitespace-only entry is rejected before any file work.
        if (inputName.isEmpty()) {
            textInputView.error = "Please enter valid name"
            textInputView.isFocusable = true
            return
        }
        val textChanged = textInputView.text.toString()
        // This exact comparison uses the raw, untrimmed text, and an unchanged name shows the same
        // toast as below.
        if (originalName == textChanged) {
            val message = fragment.getString(2132017422)
            Toast.makeText(fragment, message, 0).show()
            return
        }
        val lowerOriginal = originalName.lowercase(Locale.ROOT)
        val lowerNew = inputName.lowercase(Locale.ROOT)
        // The case-insensitive check catches names that differ only in case or padding. For
        // example, original "Clip" and input " clip " both lowercase to "clip", so the input is
        // rejected. Locale.ROOT keeps the lowercasing independent of the device language.
        if (lowerOriginal == lowerNew) {
            val message = fragment.getString(2132017422)
            Toast.makeText(fragment, message, 0).show()
            return
        }
        // The suffix comes from fileName with case-sensitive checks. With input "a",
        // "song_Audio.mp3" gives "a_Audio.mp3", "x.mp4" gives "a.mp4", and any other name gives
        // "a.jpg".
        val newName: String =
            if (fileName.contains(".mp3", false) && fileName.contains("Audio", false)) {
                inputName + "_Audio.mp3"
            } else if (fileName.contains("mp4", false)) {
                inputName + ".mp4"
            } else {
                inputName + ".jpg"
            }
        newNameHolder.element = newName
        // The helper receives the name without its last extension, so "a_Audio.mp3" is passed as
        // "a_Audio".
        if (Build.VERSION.SDK_INT <= 29) {
            successFlag.element =
                AppUtils.renameDownloadedFile(
                    fragment,
                    file,
                    newName.substringBeforeLast(".", newName),
                    false,
                )
        } else {
            val renamedBase = newName.substringBeforeLast(".", newName)
            mimeTypesHolder.element =
                arrayOf("video/mp4", "image/jpeg", "png", "jpg")
            sourceFileHolder.element =
                File(
                    file.absolutePath,
                )
            val originalPath = file.absolutePath
            // The extension is the part of the original path after its last dot, so "/d/x.mp4"
            // keeps "mp4". On this path the file on disk therefore keeps its own extension, while
            // newNameHolder holds the name built above.
            val pathSegments = originalPath.split(*arrayOf("."), ignoreCase = false, limit = 0)
                .toTypedArray()
            val extension = pathSegments[pathSegments.size - 1]
            targetFileHolder.element =
                File(
                    file.parentFile,
                    "$renamedBase.$extension",
                )
            val targetFile = targetFileHolder.element!!
            // The rename runs only if no file with the target name exists. When the target exists
            // or renameTo fails, successFlag keeps whatever value it already had.
            if (!targetFile.exists() && sourceFileHolder.element!!.renameTo(
                    targetFileHolder.element,
                )
            ) {
                fragment
                    .sendBroadcast(
                        Intent(
                            "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.fromFile(
                                targetFileHolder.element,
                            ),
                        ),
                    )
                // If the old path still exists after the rename, the file is deleted directly,
                // then through its canonical path, and finally as an app-private file by name.
                if (sourceFileHolder.element!!.exists()) {
                    sourceFileHolder.element!!.delete()
                    sourceFileHolder.element!!.canonicalFile.delete()
                    if (sourceFileHolder.element!!.exists()) {
                        fragment.deleteFile(
                            sourceFileHolder.element!!.name,
                        )
                    }
                }
                // This scan targets the original path, not the new one.
                MediaScannerConnection.scanFile(
                    fragment,
                    arrayOf(file.absolutePath),
                    mimeTypesHolder.element,
                    MediaScanListener(fragment, 0),
                )
                successFlag.element = true
            }
        }
        // On success, callback receives the name built from the typed text, not the target file
        // name.
        if (successFlag.element) {
            callback(true, newNameHolder.element)
        } else {
            Toast
                .makeText(
                    fragment,
                    fragment.getString(2132017641),
                    0,
                ).show()
        }
        val rootView: View? = binding.u as ConstraintLayout?
        try {
            val imm = rootView?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            imm as InputMethodManager
            imm.hideSoftInputFromWindow(rootView!!.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.dismiss()
    }
}
