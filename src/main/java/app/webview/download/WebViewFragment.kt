/*
 * Shows a web page in a WebView and sends the urls and windows it won't display itself to other
 * apps or screens. onViewCreated sets up the view and its clients. It then either restores saved
 * page state or loads params.url, which handleUrlOverride may first pass to an external app. Page
 * state goes into savedWebViewState on each stop, is written to the outgoing bundle on save and is
 * read back in onCreate. A download-complete receiver is registered in onResume and removed in
 * onPause; it opens finished PDF downloads through openFile and may close the screen when
 * closeOnDownload is set.
 */
package app.webview.download

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.device.DeviceInfo
import app.fragment.BaseFragment2
import delegates.viewBinding
import app.permissions.PermissionReader
import app.toolbar.NavigationBinding
import app.toolbar.ToolbarPresenter
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.R
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.color.NavigationColors
import com.allevan.interfacekit.databinding.WebviewFragmentBinding
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle
import com.allevan.interfacekit.webview.WebViewLayoutData
import com.allevan.interfacekit.webview.data.WebViewData
import com.allevan.interfacekit.webview.data.WebViewNewWindowMode
import app.di.container.DefaultContainer
import core.CoreServices
import dialogs.PermissionDialog
import dialogs.PermissionDialogs
import features.WebViewFeature
import instances.resolveInstance
import java.io.File
import localization.translate
import localization.LocalizationService2
import app.log.logError
import app.di.binding.BindingParams
import screendata.WebViewParams
import com.allevan.interfacekit.textstyle.subsystem.TextStyles
import viewmodels.WebViewViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The screen's data: the parameters it was made with or loaded back from the layout data cache. */
private val <T : WebViewParams<T>> WebViewFragment<T>.params: T get() = getData()

/** The screen's views. */
private fun WebViewFragment<*>.getViewBinding(): WebviewFragmentBinding = viewBinding

abstract class WebViewFragment<T : WebViewParams<T>>(
    params: T?,
) : BaseFragment2<T>(params) {

    /**
     * Backs the viewBinding override, and the private getViewBinding() extension reads it, so
     * every view access in this class goes through this delegate.
     */
    private val binding by viewBinding(WebviewFragmentBinding::inflate)

    /**
     * Subclasses may supply another client. The default sends every navigation the page starts
     * through handleUrlOverride.
     */
    open fun createWebViewClient(): WebViewClient = UrlWebViewClient()
    /**
     * When false and there is no restorable state, onViewCreated skips both handleUrlOverride and
     * loadUrl, so the page starts blank.
     */
    open val isInitialLoadEnabled: Boolean = true

    /**
     * The container is fetched when the fragment is constructed. Each service, including the three
     * below, is only resolved from it on first access.
     */
    private val navigator: RouteNavigator by CoreServices.container().let { container ->
        lazy { resolveInstance<RouteNavigator>(container.get(RouteNavigator::class, Unit, BindingParams())) }
    }
    private val hostViewModel: DeviceInfo by CoreServices.container().let { container ->
        lazy { resolveInstance<DeviceInfo>(container.get(DeviceInfo::class, Unit, BindingParams())) }
    }
    private val permissionDialogs: PermissionDialogs by CoreServices.container().let { container ->
        lazy { resolveInstance<PermissionDialogs>(container.get(PermissionDialogs::class, Unit, BindingParams())) }
    }
    private val stringResources: LocalizationService2 by CoreServices.container().let { container ->
        lazy { resolveInstance<LocalizationService2>(container.get(LocalizationService2::class, Unit, BindingParams())) }
    }

    internal val viewModel by viewModels<WebViewViewModel>()

    /**
     * Holds the output of WebView.saveState from the latest onStop until the next onViewCreated.
     * It also survives recreation through onSaveInstanceState and onCreate, under the same bundle
     * key.
     */
    var savedWebViewState: Bundle? = null
    /**
     * Read by downloadReceiver when a download completes. If it is true then and the download is a
     * successful PDF, back navigation follows. The receiver resets it after every completion
     * broadcast.
     */
    var closeOnDownload = false

    /** Set while the page's own url downloads. */
    var isDataLoading = false

    // region Fragment lifecycle

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the property forces its lazy resolution here rather than at a later first use.
        @Suppress("UNUSED_VARIABLE")
        val hostViewModel = hostViewModel

        // Null on first creation, which lets onViewCreated fall through to the initial load.
        savedWebViewState = savedInstanceState?.getBundle("savedWebviewStateKey")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the WebView together with the view hierarchy that owns it.
        getViewBinding().webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        getViewBinding().webView.onPause()
        // pauseTimers is process-wide and affects every WebView, and resumeTimers in onResume
        // undoes it.
        getViewBinding().webView.pauseTimers()

        // Paired with the registration in onResume, so the receiver listens only while the screen
        // is resumed. Downloads that finish while it is paused are not handled here.
        activity
            ?.unregisterReceiver(downloadReceiver)
    }

    override fun onResume() {
        super.onResume()
        getViewBinding().webView.onResume()
        getViewBinding().webView.resumeTimers()

        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        activity
            ?.registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_EXPORTED)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Writes the snapshot from the most recent onStop, or the bundle loaded in onCreate if no
        // stop has happened since then.
        outState.putBundle("savedWebviewStateKey", savedWebViewState)
    }

    final override fun onStop() {
        super.onStop()

        // A fresh snapshot is taken on every stop, so a later onViewCreated can restore the
        // history instead of reloading from params.url.
        val outState = Bundle()
        getViewBinding().webView.saveState(outState)
        savedWebViewState = outState
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewBinding().root.setBackgroundColor(colorScheme.backgroundColor())
        val backgroundColor = colorScheme.backgroundColor()
        val webView = getViewBinding().webView
        webView.setBackgroundColor(backgroundColor)
        webView.webViewClient = createWebViewClient()
        webView.webChromeClient = CustomWebChromeClient()
        webView.settings.apply {
            // Removes Share and Web search from the text-selection action menu.
            setDisabledActionModeMenuItems(
                WebSettings.MENU_ITEM_SHARE or WebSettings.MENU_ITEM_WEB_SEARCH
            )
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = true
            useWideViewPort = true
            loadWithOverviewMode = true
            // Without this, WebView never calls CustomWebChromeClient.onCreateWindow for links
            // that ask for a new window.
            setSupportMultipleWindows(true)
        }

        webView.setOnKeyListener(WebViewKeyListener(webView))
        webView.setDownloadListener(WebViewDownloadListener(this))

        val savedState = savedWebViewState
        // restoreState returns null when it cannot restore. So the initial load runs both when no
        // bundle was saved and when the saved bundle is unusable.
        if (savedState?.let(webView::restoreState) == null) {
            if (isInitialLoadEnabled) {
                if (handleUrlOverride(params.url)) {
                    activity?.onBackPressed()
                } else {
                    // Load the url
                    webView.loadUrl(params.url)
                }
            }
        }
    }

    // endregion

    // region ui

    final override val toolbarController: NavigationBinding get() {
        return ToolbarPresenter(
            this,
            getViewBinding().toolbar,
            NavigationColors(colorScheme),
            TopBarTextStyle(TextStyles),
            null,
        )
    }

    override val colorScheme: ColorScheme get() = Colors.main
    final override val viewBinding: WebviewFragmentBinding get() = binding

    //endregion

    // region helpers

    fun handleUrlOverride(url: String): Boolean =
        context?.let { context ->
            val githubRedirectUri = context.resources.getString(R.string.github_redirect_uri)
            when {
                url.startsWith(githubRedirectUri) -> {
                    launchUrl(context, url)
                }
                url.startsWith("file:///") -> {
                    return@let false
                }
                url.startsWith("https://") && url.endsWith(".pdf") -> {
                    launchUrl(context, url)
                }
                url.startsWith("https://") -> {
                    return@let false
                }
                else -> {
                    launchUrl(context, url)
                }
            }
            true
        } ?: false

    fun openFile(context: Context, fileUri: Uri, mimeType: String?) {
        val uri =
            if (fileUri.scheme == ContentResolver.SCHEME_FILE && fileUri.path != null) {
                val file = File(fileUri.path!!)
                FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            } else {
                fileUri
            }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            (CoreServices.container() as DefaultContainer).logger.logError("Could not find activity to open file")
        }
    }

    // endregion

    // region inner classes

    private companion object {

        /**
         * Opens data in any app that handles ACTION_VIEW. When none does, the failure is logged
         * and the caller gets no signal.
         */
        fun launchUrl(context: Context, data: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
            try {
                context.startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                (CoreServices.container() as DefaultContainer).logger.logError("Couldn't find activity for $data")
            }
        }
    }

    protected inner class UrlWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            // A true result cancels the WebView's own load of that url.
            return handleUrlOverride(request.url.toString())
        }
    }

    protected inner class CustomWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress can arrive after the fragment is detached or its view is gone, and the
            // indicator update is skipped then.
            if (!isAdded || this@WebViewFragment.view == null) return

            getViewBinding().indicator.setProgressCompat(newProgress, true)

            // The indicator hides only at exactly 100 and shows for any lower value, so each new
            // navigation brings it back.
            if (newProgress == 100) getViewBinding().indicator.hide() else getViewBinding().indicator.show()
        }

        /**
         * When the platform gives no poster, a blank 50×50 ARGB_8888 bitmap is used.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return super.getDefaultVideoPoster()
                ?: Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            val context = context ?: return
            // Only camera requests are handled, and only when PermissionReader lists CAMERA. Every
            // other request returns with neither grant nor deny.
            if (Manifest.permission.CAMERA !in PermissionReader.getRequestedPermissions(context)) {
                return
            }
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE !in request.resources) {
                return
            }

            // The dialog result arrives as a flow. Each emitted value either denies the request or
            // grants video capture alone, even if the page asked for more resources.
            lifecycleScope.launch {
                permissionDialogs.requestPermissions(
                    requireActivity(),
                    PermissionDialog(
                        title = stringResources.translate("webview.permission.camera.title"),
                        description = stringResources.translate("webview.permission.camera.message"),
                        positiveButton = getString(android.R.string.ok),
                    ),
                    null,
                    Manifest.permission.CAMERA,
                ).collectLatest { granted ->
                    if (!granted) {
                        request.deny()
                        return@collectLatest
                    }
                    request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                }
            }
        }

        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?,
        ): Boolean {
            // hitTestResult.extra is the url of the element last touched, not something carried by
            // resultMsg. A missing one becomes "", which fails the https check below.
            val data = params as? WebViewLayoutData
            val extraUrl = view.hitTestResult.extra ?: ""

            // Push or Present with an https link opens a new web view screen through the
            // navigator. Any other case, including params that aren't WebViewLayoutData, goes to
            // the else branch.
            if ((data?.newWindowMode == WebViewNewWindowMode.Push ||
                        data?.newWindowMode == WebViewNewWindowMode.Present) &&
                extraUrl.startsWith("https")
            ) {

                val webViewData = WebViewData(
                    url = extraUrl,
                    newWindowMode = data.newWindowMode,
                    analytics = ScreenNameAnalytics("$extraUrl from ${data.analytics.screenName}"),
                )

                val featureInfo = FeatureInfo(
                    key = WebViewFeature.featureKey,
                    params = webViewData.toJson(),
                )
                val route = if (data.newWindowMode == WebViewNewWindowMode.Push) {
                    Route.Push(featureInfo)
                } else {
                    Route.Present(featureInfo)
                }

                // Returning true reports that a window was handled, although resultMsg is not sent
                // on this path.
                navigator.navigate(route, origin = this@WebViewFragment)
                return true
            } else {
                // The link is first offered to an external app. If starting it throws, a detached
                // WebView with PopupWebViewClient(view) is passed back through the transport
                // message, so the page's new window gets a target.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        view.hitTestResult.extra?.let(Uri::parse)
                    )
                    view.context.startActivity(intent)
                } catch (_: Throwable) {
                    val newView = WebView(view.context).apply {
                        webViewClient = PopupWebViewClient(view)
                    }
                    val transport = resultMsg?.obj as? WebView.WebViewTransport
                    transport?.webView = newView
                    resultMsg?.sendToTarget()
                }
                return true
            }
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            val allowedPermissions = PermissionReader.getRequestedPermissions(requireContext())
            // Without ACCESS_COARSE_LOCATION in the reported list, callback is never invoked. With
            // it, retain=false keeps WebView from remembering the answer for origin.
            if (Manifest.permission.ACCESS_COARSE_LOCATION !in allowedPermissions) return

            lifecycleScope.launch {
                permissionDialogs
                    .requestPermissions(
                        requireActivity(),
                        PermissionDialog(
                            title = stringResources.translate("webview.permission.location.title"),
                            description = stringResources.translate("webview.permission.location.message"),
                            positiveButton = getString(android.R.string.ok)
                        ),
                        null,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .collectLatest { granted ->
                        callback.invoke(origin, granted, false)
                    }
            }
        }
    }

    /**
     * Looks up the finished download by its id, defaulting to 0 when the extra is missing. It
     * opens the file only when the status is successful and the media type contains "pdf".
     * Example: a successful "application/pdf" download is opened, while a failed one or an
     * "image/png" one is ignored. Errors while reading the cursor or opening the file are logged.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                val contentId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                val downloadManager = context.getSystemService(
                    Context.DOWNLOAD_SERVICE
                ) as DownloadManager

                val query = DownloadManager.Query()
                    .setFilterById(contentId)
                val downloadPathCursor = downloadManager.query(query)

                if (downloadPathCursor.moveToFirst()) {
                    try {
                        val statusIndex = downloadPathCursor.getColumnIndexOrThrow(
                            DownloadManager.COLUMN_STATUS
                        )
                        val status = downloadPathCursor.getInt(statusIndex)
                        val mediaTypeIndex = downloadPathCursor.getColumnIndexOrThrow(
                            DownloadManager.COLUMN_MEDIA_TYPE
                        )
                        val mediaType = downloadPathCursor.getString(mediaTypeIndex)
                        if (status == DownloadManager.STATUS_SUCCESSFUL &&
                            mediaType.contains("pdf")
                        ) {
                            val localUriIndex = downloadPathCursor.getColumnIndexOrThrow(
                                DownloadManager.COLUMN_LOCAL_URI
                            )
                            val localUri = downloadPathCursor.getString(localUriIndex)
                            val fileUri = Uri.parse(localUri)

                            openFile(context, fileUri, mimeType = mediaType)
                            if (closeOnDownload)
                                activity?.onBackPressed()
                        }
                    } catch (throwable: Exception) {
                        (CoreServices.container() as DefaultContainer).logger.logError("Could not open downloaded file")
                    }
                }
                // Runs after every completion broadcast, whether or not a file was opened.
                // closeOnDownload therefore applies to only one completion.
                downloadPathCursor.close()
                closeOnDownload = false
            }
        }
    }

    // endregion

}
