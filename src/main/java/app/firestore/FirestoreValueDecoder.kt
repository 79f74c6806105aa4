/*
 * Bundles several unrelated callbacks around one mutable field, value, whose runtime type decides
 * which member can run. decodeValue casts it to FirebaseFirestore only when it builds a document
 * reference, computeFieldMask casts it to EngineProvider, onItemClick casts it to
 * HomeItemsSecondBreak, collectSafely casts it to a suspend block taking a FlowCollector, and the
 * two HTTP callbacks cast it to a CancellableContinuation. The constructors only store their
 * argument, so value must hold the matching type before a member uses it, or the cast fails.
 * decodeValue turns a ProtoValue into plain objects by type order and recurses into arrays, maps
 * and previous server values.
 */
package app.firestore

import android.os.SystemClock
import android.view.View
import androidx.work.impl.WorkDatabase
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import retrofit2.HttpException as HttpStatusException
import enumsupport.EnumOrdinals
import firestoremodel.DatabaseName
import firestoremodel.DocumentPathKey
import firestoremodel.ResourcePathParser
import firestoremodel.ValueTypes
import firestoretypes.BinaryBlob
import firestoretypes.DocumentRef
import firestoretypes.GeoLocation
import firestoretypes.VectorData
import free.video.downloader.statussaver.fragment.HomeItemsSecondBreak
import free.video.downloader.statussaver.model.HomeItems
import app.ads.ItemClickListener
import app.ads.SharedState
import retrofit2.Call as HttpCall
import retrofit2.Callback as HttpCallback
import retrofit2.Response as HttpResponse
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import preconditions.Preconditions
import protos.ProtoValue
import servertime.ServerTimestamps
import sortedsets.SortedKeySet
import syncstate.EngineProvider

@OptIn(ExperimentalCoroutinesApi::class)
class FirestoreValueDecoder(@JvmField var value: Any?) : AbstractFlow<Any?>(), ItemClickListener,
    HttpCallback<Any?> {

    constructor(workDatabase: WorkDatabase) : this(workDatabase as Any?)

    /**
     * collectSafely expects the block passed here.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(block as Any?)

    /**
     * value starts null here; because value is a public var, it must be assigned before any member
     * that casts it is called.
     */
    constructor() : this(null)

    /**
     * Returns null for type order 0 and for the server-timestamp cases that fall through; nested
     * arrays and maps are decoded recursively, so each element follows the same rules.
     */
    fun decodeValue(protoValue: ProtoValue): Any? {
        when (ValueTypes.typeOrder(protoValue)) {
            0 -> {}
            1 -> return protoValue.booleanValue
            2 -> {
                // Type order 2 holds both number kinds: integerValue is returned when
                // valueTypeCase is the same as 3, and doubleValue otherwise.
                if (EnumOrdinals.isSame(protoValue.valueTypeCase, 3)) {
                    return protoValue.integerValue
                }
                return protoValue.doubleValue
            }
            3 -> {
                val timestampValue = protoValue.timestampValue
                // Seconds and nanos are copied field by field into a Timestamp.
                return Timestamp(timestampValue.seconds, timestampValue.nanos)
            }
            4 -> {
                // The ordinal of a_2.a picks the result: 1 gives the local write time, and 2
                // decodes the previous value if one exists; any other ordinal, or a missing
                // previous value, falls through to the final return of null.
                when (EnumOrdinals.ordinalOf(com.google.android.gms.internal.ads.a_2.a)) {
                    1 -> {
                        val localWriteTime = ServerTimestamps.localWriteTime(protoValue)
                        return Timestamp(localWriteTime.seconds, localWriteTime.nanos)
                    }
                    2 -> {
                        val previousValue = ServerTimestamps.previousValue(protoValue)
                        if (previousValue != null) {
                            return decodeValue(previousValue)
                        }
                    }
                }
            }
            5 -> return protoValue.stringValue
            6 -> {
                val bytes = protoValue.bytesValue
                Preconditions.checkNotNull(bytes, "Provided ByteString must not be null.")
                return BinaryBlob(bytes)
            }
            7 -> {
                val resourceName = ResourcePathParser.parse(protoValue.referenceValue)
                com.bumptech.glide.d_2.N(
                    resourceName.segments.size > 3 && resourceName
                        .getSegment(0)
                        .equals("projects") && resourceName
                        .getSegment(2)
                        .equals("databases"),
                    "Tried to parse an invalid resource name: %s",
                    resourceName
                )
                // Example: projects/p1/databases/d1/documents/c/x splits into the segments
                // projects, p1, databases, d1 and so on, so project is p1 and database is d1.
                val project = resourceName.getSegment(1)
                val database = resourceName.getSegment(3)
                val databaseName = DatabaseName(project, database)
                val key = DocumentPathKey.fromName(protoValue.referenceValue)
                val msg = "Document %s contains a document " +
                        "reference within a different database (%s/%s) which is not " +
                        "supported. It will be treated as a reference in the current " +
                        "database (%s/%s) instead."
                // value must be a FirebaseFirestore here; this is the only type order that reads
                // it.
                val firestore = value as FirebaseFirestore
                val localDatabaseName = firestore.c
                // A mismatch with firestore.c only passes the message and its five arguments to
                // b_2.m; the key is still returned as a DocumentRef bound to this firestore.
                if (databaseName != localDatabaseName) {
                    val name = key.path
                    com.google.android.play.core.appupdate.b_2.m(
                        2,
                        "DocumentSnapshot",
                        msg,
                        arrayOf<Any?>(
                            name,
                            project,
                            database,
                            localDatabaseName.project,
                            localDatabaseName.database
                        )
                    )
                }
                return DocumentRef(key, firestore)
            }
            8 -> return GeoLocation(
                protoValue.geoPointValue.latitude,
                protoValue.geoPointValue.longitude
            )
            9 -> {
                val values = protoValue.arrayValue
                // Capacity is sized from valuesCount, and elements are added in their original
                // order.
                val arrayValues: MutableList<Any?> = ArrayList(values.valuesCount)
                for (value in values.valuesList) {
                    arrayValues.add(decodeValue(value))
                }
                return arrayValues
            }
            // The map must contain a value entry, or the !! below throws before any element is
            // read.
            10 -> {
                // A vector is stored as an array under the "value" field of a map
                val arrayValues = protoValue.mapValue.fieldsMap["value"]!!.arrayValue.valuesList
                // Each element's doubleValue is copied by index, so a three-element array yields a
                // DoubleArray of size 3 in the same order.
                val vector = DoubleArray(arrayValues.size)
                for (i in arrayValues.indices) {
                    vector[i] = arrayValues[i].doubleValue
                }
                return VectorData(
                    vector
                )
            }
            11 -> {
                val mapValue = protoValue.mapValue.fieldsMap
                // A HashMap keeps the keys but not their order; each field value is decoded
                // recursively.
                val result: MutableMap<String, Any?> = HashMap()
                for ((key, value) in mapValue) {
                    result[key] = decodeValue(value)
                }
                return result
            }
            else -> {
                // Any type order outside 0 to 11 passes a message naming valueTypeCase to d_2.H
                // and then throws, so no value is returned.
                com.bumptech.glide.d_2.H(
                    "Unknown value type: " + com.google.android.gms.internal.ads.a_2.w(protoValue.valueTypeCase)
                )
                throw NullPointerException()
            }
        }
        // Reached by type order 0 and by server timestamps that returned nothing above.
        return null
    }


    /**
     * A resolved entry in resolutionsByTarget gives a one-key set. Otherwise the syncedKeys of
     * every view reachable through queriesByTarget and viewsByQuery are unioned, and a target with
     * no queries or no views yields EMPTY_SET.
     */
    fun computeFieldMask(fieldIndex: Int): SortedKeySet {
        val index = (value as EngineProvider).engine()
        val segment = index.resolutionsByTarget[fieldIndex]
        if (segment != null && segment.resolved) {
            // A resolved entry contributes only its own document key.
            return DocumentPathKey.EMPTY_SET.insert(segment.documentKey)
        }
        // Otherwise merge the keys of every query view registered for this target
        var fieldMask = DocumentPathKey.EMPTY_SET
        if (index.queriesByTarget.containsKey(fieldIndex)) {
            for (target in index.queriesByTarget[fieldIndex]!!) {
                if (index.viewsByQuery.containsKey(target)) {
                    val partition = index.viewsByQuery[target]!!
                    var partitionMask = partition.view.syncedKeys as SortedKeySet
                    // Example: with 5 keys gathered and a view of 2, the sets swap, the 2 keys go
                    // into the 5-key set, and that set becomes fieldMask; equal sizes also swap.
                    if (fieldMask.map.size() >= partitionMask.map.size()) {
                        // Iterate over the smaller set and insert into the larger one
                        val tmp = partitionMask
                        partitionMask = fieldMask
                        fieldMask = tmp
                    }
                    for (s in fieldMask) {
                        // insert's result is reassigned, so each key ends up in the set kept as
                        // partitionMask.
                        partitionMask = partitionMask.insert(s)
                    }
                    fieldMask = partitionMask
                }
            }
        }
        return fieldMask
    }

    /**
     * clickCount rises on every click, including clicks the delay check ignores.
     */
    override fun onItemClick(view: View?, position: Int) {
        SharedState.clickCount++

        val currentTime = SystemClock.elapsedRealtime()
        val fragment = value as HomeItemsSecondBreak
        // Example: with delayMillis 500 and lastClickTime 10000, a click at 10300 gives 300, which
        // is not greater, so the click is ignored and lastClickTime stays 10000.
        if (currentTime - fragment.lastClickTime > fragment.delayMillis) {
            // position indexes fragment.items directly, and the item there must be a HomeItems.
            val webViewLink = (fragment.items[position] as HomeItems).webViewLink
            fragment.viewModel.renameLiveData.g(webViewLink)
            // The listed site links open through openVideoSite; the History, Feedback and Bookmark
            // entries and any unmatched link do nothing beyond the g call above.
            when (webViewLink) {
                "History" -> {
                }
                "https://www.fandom.com/video" -> HomeItemsSecondBreak.openVideoSite(fragment)
                "https://www.imdb.com/trailers/" -> HomeItemsSecondBreak.openVideoSite(fragment)
                "Feedback" -> {
                }
                "https://www.pinterest.com/search/pins/?rs=typed&q=video" -> HomeItemsSecondBreak.openVideoSite(fragment)
                "https://www.linkedin.com/" -> HomeItemsSecondBreak.openVideoSite(fragment)
                "Bookmark" -> {
                }
                "https://9gag.com/search?query=videos" -> HomeItemsSecondBreak.openVideoSite(fragment)
            }

            // The time is read again after handling, and only accepted clicks move lastClickTime.
            fragment.lastClickTime = SystemClock.elapsedRealtime()

        }

    }

    override fun onButtonClick(view: View?) {
    }

    // Runs the stored block against the collector.
    override suspend fun collectSafely(collector: FlowCollector<Any?>) {
        (value as suspend (FlowCollector<Any?>) -> Unit).invoke(collector)
    }

    /**
     * Resumes the waiting coroutine with the thrown error.
     */
    override fun onFailure(call: HttpCall<Any?>, e: Throwable) {
        (value as CancellableContinuation<Any?>).resumeWith(Result.failure(e))
    }

    override fun onResponse(call: HttpCall<Any?>, response: HttpResponse<Any?>) {
        val continuation = value as CancellableContinuation<Any?>
        // Success is judged by the raw response's status; the body of a successful response, which
        // may be null, is resumed as the result.
        if (response.raw().isSuccessful) {
            continuation.resumeWith(Result.success(response.body()))
            // Returning here keeps the continuation from being resumed a second time with a
            // failure.
            return
        }
        // Statuses that are not successful resume with an HttpException wrapping the whole
        // response.
        continuation.resumeWith(Result.failure(HttpStatusException(response)))
    }
}
