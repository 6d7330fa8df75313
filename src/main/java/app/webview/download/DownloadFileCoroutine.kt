/*
 * Starts a file download for a web view fragment through the system DownloadManager. A runtime
 * storage permission is awaited only on older Android versions, and a refusal ends the call with
 * nothing queued. The request saves to the public Downloads folder under a name with a matching
 * extension, and is enqueued through the container's Context. A toast then confirms the start.
 * When the URL is the fragment's own page, the fragment also enters its loading state. Any
 * throwable is logged and not rethrown.
 */
package app.webview.download

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import kotlinx.coroutines.flow.first as awaitFirst
import app.core.CoreServices
import app.util.get
import app.log.logError as e
import com.allevan.interfacekit.R
import kotlinx.coroutines.flow.flowOf

suspend fun WebViewFragment<*>.downloadFileCoroutine(url: String, mimeType: String) {
    try {
        val deps = viewModel
        val activity = this.activity

        // Writing to shared storage needs a runtime permission only below Android 10
        val permissionGranted = if (deps.buildInfo.sdkVersion < Build.VERSION_CODES.Q) {
            if (activity != null) {
                deps.permissionRequester.requestPermissions(
                    activity,
                    null,
                    null,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                // With no attached activity no permission prompt can be shown, so the download
                // counts as refused.
                flowOf(false)
            }
        } else {
            flowOf(true)
        }.awaitFirst()

        // A refused permission returns quietly, with no toast and no log entry.
        if (!permissionGranted) return

        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setMimeType(mimeType)

        val filename = url.split("/").last()
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mimeType)
            .orEmpty()
        // The extension is appended only when it is missing, so report with application/pdf
        // becomes report.pdf. An unknown MIME type gives an empty extension, which every name ends
        // with, so the name is kept as it is.
        val constraintName = if (filename.endsWith(extension)) {
            filename
        } else {
            "$filename.$extension"
        }

        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            constraintName
        )

        request.allowScanningByMediaScanner()

        val appContext = CoreServices.container()
            .get<Context>()

        appContext.getSystemService(DownloadManager::class.java)
            ?.enqueue(request)

        context?.let {
            Toast.makeText(it, getString(R.string.webview_download_started), Toast.LENGTH_LONG).show()
        }

        // Only a download of the page's own URL sets isDataLoading and shows an indeterminate
        // progress indicator.
        if (url == data.url) {
            isDataLoading = true
            val progressIndicator = viewBinding.downloadProgressIndicator
            progressIndicator.isIndeterminate = true
            progressIndicator.show()
        }
    } catch (e: Throwable) {
        CoreServices.container().logger.e("Failed to download $url", e)
    }
}
