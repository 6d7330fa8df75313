package network

/** Retrofit's HttpException, under the name that ShowclixProvider gives it. */
typealias HttpStatusException = retrofit2.HttpException
