package model

/** The built [listitems.LocationListItems], under the name that LocationListViewModel gives it. */
typealias LocationFilteringParameters = listitems.LocationListItems
