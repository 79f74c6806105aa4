package topics

import adservices.TopicsRequestCompat

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Abstract base class for fetching topics from the Privacy Sandbox Topics API.
 *
 * It facilitates making asynchronous requests to retrieve topics using a [TopicsManager].
 *
 * @property mTopicsManager The TopicsManager instance used to fetch topics.
 */
abstract class TopicsFetcher(val mTopicsManager: TopicsManager) {

    /**
     * Fetches topics asynchronously.
     *
     * @return A [TopicsResult] holding the retrieved topics.
     */
    open suspend fun getTopics(request: TopicsRequest): TopicsResult = requestTopics(request)

    /**
     * Sends a request to the TopicsManager to fetch topics, processes the response,
     * and returns the converted result.
     *
     * @return A [TopicsResult] holding the retrieved topics.
     */
    private suspend fun requestTopics(request: TopicsRequest): TopicsResult {
        // The request argument is not read in this base version; overriding buildRequest is what
        // makes it shape the call.
        val getTopicsRequest = buildRequest(request)
        // Suspends until the OutcomeReceiver fires. The executor runs each callback directly on
        // whichever thread the manager delivers it on.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            mTopicsManager.getTopics(
                getTopicsRequest,
                { it.run() },
                object : OutcomeReceiver<GetTopicsResponse, Exception> {
                    override fun onResult(result: GetTopicsResponse) {
                        continuation.resume(result)
                    }

                    override fun onError(error: Exception) {
                        // The error is rethrown from getTopics in the calling coroutine.
                        continuation.resumeWithException(error)
                    }
                }
            )
        }
        return convertResponse(response)
    }

    /**
     * Builds a [GetTopicsRequest] for the TopicsManager.
     *
     * @return The constructed [GetTopicsRequest].
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return TopicsRequestCompat.configure(TopicsRequestCompat.newBuilder()).build()
    }

    /**
     * Converts a [GetTopicsResponse] into a [TopicsResult] of [TopicData] objects.
     *
     * @param response The [GetTopicsResponse] to convert.
     * @return A [TopicsResult] holding one [TopicData] per topic.
     */
    open fun convertResponse(response: GetTopicsResponse): TopicsResult {
        // Keeps the response order, one TopicData per topic. An empty topics list gives an empty
        // TopicsResult.
        val topics = response.topics.map {
            TopicData(it.taxonomyVersion, it.modelVersion, it.topicId)
        }
        return TopicsResult(topics)
    }
}
