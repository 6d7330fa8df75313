package metadata.flow

/**
 * The built [com.allevan.interfacekit.tabBar.TabBarData.Item], under the name that
 * AuthorizedFlowCollector, CombineTabBarItems and MappingFlow give it.
 */
typealias FlowMetadata = com.allevan.interfacekit.tabBar.TabBarData.Item
