/*
 * Runs ad content loads one container at a time and queues the others in arrival order.
 * loadOrQueue either starts a container as the active request or appends it to the pending queue.
 * onRequestCompleted clears the active slot and sends the next pending container that still has a
 * ContentLoader callback to the executor, which enters loadOrQueue again. All three fields are
 * guarded by lock, and a completion carrying an error fails the whole queue through cancelAll.
 */
package com.velvovik.internal.content

import android.util.Log
import com.velvovik.internal.content.screen.ScreenAdLoader
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.mediation.logMessage
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.SdkExecutor
import ads.AdError

internal class LoadQueue {

    companion object {
        /**
         * The active slot already holds this loader's container, so loadOrQueue takes its start
         * path.
         */
        private fun runNextLoader(loader: ContentLoader?, queue: LoadQueue) {
            loader?.let {
                val mainAd = AdapterRegistry.getAdapter(it.container.managerId)
                queue.loadOrQueue(it, mainAd)
            }
        }
    }

    private var pendingRequests = ArrayDeque<AdContainer>()
    private val lock = Any()
    private var activeRequest: AdContainer? = null
    /**
     * Holds loaders for NATIVE containers only. It is cleared when the queue empties or is
     * cancelled.
     */
    private var activeLoaders = ArrayList<ContentLoader>()

    fun onRequestCompleted(completedRequest: AdContainer, error: AdError?, loader: ContentLoader?) {
        // Any error skips the normal bookkeeping and fails every pending container.
        error?.let {
            cancelAll(it)
            return
        }
        synchronized(lock) {
            loader?.let {
                activeLoaders.remove(it)
            }
            val currentActive = activeRequest
            // If a container that is not the active one completes, it is only removed from the
            // pending queue, and the active load keeps running.
            if (currentActive != null && completedRequest !== currentActive) {
                completedRequest.logMessage("Load queue completed not active request", Log.VERBOSE)
                pendingRequests.remove(completedRequest)
                return
            }
            activeRequest = null

            var nextLoader: ContentLoader? = null
            var nextContainer: AdContainer? = null
            // Containers whose callback is no longer a ContentLoader, such as after reset nulls
            // it, are dropped until a loader is found.
            while (nextLoader == null && !pendingRequests.isEmpty()) {
                nextContainer = pendingRequests.removeFirst()
                nextLoader = nextContainer.callback as? ContentLoader
            }
            if (nextLoader == null) {
                completedRequest.logMessage("Load queue done", Log.VERBOSE)
                activeLoaders.clear()
                return
            }
            activeRequest = nextContainer
            nextLoader.logMessage("Load queue continue, left ${pendingRequests.size}", Log.VERBOSE)
            // The next load is posted to the executor, so startLoading does not run inside this
            // lock.
            SdkExecutor.execute {
                runNextLoader(nextLoader, this)
            }
        }
    }

    fun loadOrQueue(loader: ContentLoader, mainAd: MainAdAdapter) {
        val container = loader.container
        val isNative = container.format == AdFormat.NATIVE
        container.callback = loader

        // This block returns true only when the container was queued behind a different active
        // one. A container that is already pending is not added twice, and a container that is
        // already active goes on to start loading.
        if (synchronized(lock) {
                val currentActive = activeRequest
                when {
                    currentActive == null -> {
                        activeRequest = container
                        if (isNative) {
                            activeLoaders.add(loader)
                        }
                        false
                    }
                    currentActive !== container -> {
                        if (!pendingRequests.contains(container)) {
                            pendingRequests.add(container)
                            if (isNative) {
                                activeLoaders.add(loader)
                            }
                        }
                        true
                    }
                    else -> false
                }
            }
        ) {
            container.logMessage(
                "Another ad is already in the process of loading. The next loading will continue after the current one is completed.",
                Log.DEBUG
            )
            return
        }

        // Attempt to load
        try {
            container.callback = loader
            container.startLoading()
        } catch (e: Throwable) {
            loader.onRequestFailed(container, ContentLoadError("Load ad content", e))
            return
        }

        // Screen loaders are reported as REWARDED, matching the format that attachAd gives their
        // container.
        val format = if (loader is ScreenAdLoader) AdFormat.REWARDED else container.format
        mainAd.manager.analytics.createTracker(0)?.let { tracker ->
            tracker.setFormat(format)
            // Load modes 0 to 3 each map to a letter. Any other mode sends the tracker without a
            // load_mode value.
            when (loader.loadMode) {
                0 -> "M"
                1 -> "A"
                2 -> "R"
                3 -> "I"
                else -> null
            }?.let { mode ->
                tracker.params.apply {
                    name("load_mode")
                    value(mode)
                }
            }
            tracker.run()
        }
    }

    /**
     * The collections are swapped under the lock and the failures are sent after it is released.
     * Only pending containers are notified, not the active one.
     */
    fun cancelAll(error: AdError) {
        val currentPending: ArrayDeque<AdContainer>
        val currentActiveLoaders: ArrayList<ContentLoader>
        synchronized(lock) {
            currentPending = pendingRequests
            pendingRequests = ArrayDeque()
            currentActiveLoaders = activeLoaders
            activeLoaders = ArrayList()
            activeRequest = null
        }
        currentPending.forEach {
            it.notifyFailed(error)
        }
        currentActiveLoaders.clear()
    }
}
