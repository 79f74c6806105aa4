/*
 * Counts how often each suggestion appears and sends one Firestore read per distinct name, in
 * sorted name order. "Others" gets a new document with a random 20-character id in its own
 * collection, handed to activity.saveOtherSuggestion. Every other name uses its own text as the
 * document id and goes to FolderAction with its count. Read failures go to showSubmitError.
 * onSuggestionsSent runs on the main dispatcher once all reads are started, without awaiting their
 * results.
 */
package app.callbacks

import com.google.firebase.firestore.DocumentReference
import free.video.downloader.statussaver.activity.ActivityUserSuggestion
import ids.RandomIds
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SuggestionCountCoroutine(suggestions :ArrayList<String>, activity :ActivityUserSuggestion, orientation :String){
    // For example, ["A","B","A"] gives {A=2, B=1}, so duplicates collapse into one request
    // carrying the count.
    val selectedCount = suggestions
        .groupingBy { it }
        .eachCount()
    val sortedItems = selectedCount.toSortedMap()
    for ((itemName, count) in sortedItems) {
        val collectionPath = if (itemName == "Others") "Others_1.53" else "selectedItems_1.53"
        if (collectionPath == "Others_1.53") {

            val collectionRef = activity.firestore.collection(collectionPath)
            // 20-character random document id
            val idBuilder = StringBuilder()
            for (i in 0 until 20) {
                idBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"[RandomIds.secureRandom.nextInt(62)])
            }
            val docRef = collectionRef.document(idBuilder.toString())

            docRef.get().addOnSuccessListener { activity.saveOtherSuggestion(orientation, docRef) }.addOnFailureListener { exception -> activity.showSubmitError(exception) }
        } else {

            val docId = itemName

            val docRef: DocumentReference = activity.firestore
                .collection(collectionPath)
                .document(docId)

            docRef
                .get()
                .addOnSuccessListener(FolderAction(docRef, count, itemName))
                .addOnFailureListener { exception ->
                    activity.showSubmitError(exception)
                }
        }
    }
    withContext(Dispatchers.Main){
        activity.onSuggestionsSent()
    }

}
