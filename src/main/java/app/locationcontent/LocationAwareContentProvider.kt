package app.locationcontent

import app.files.ContentSource
import app.location3.LocationService

/**
 * The content together with the location service, as the content module binds them (kind 2 of
 * the onboarding's command factory builds it).
 */
class LocationAwareContentProvider(
    val contentSource: ContentSource,
    val locationService: LocationService,
)
