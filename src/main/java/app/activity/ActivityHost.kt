package app.activity

/** AndroidX's FragmentActivity, under the name that LocationPermissionController gives it. */
typealias ActivityHost = androidx.fragment.app.FragmentActivity
