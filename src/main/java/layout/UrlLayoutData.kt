package layout

/** The built [layout.LayoutParameter], under the name that SurveyWebViewLayoutData gives it. */
typealias UrlLayoutData<T> = layout.LayoutParameter<T>
