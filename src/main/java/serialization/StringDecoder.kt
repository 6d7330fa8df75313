package serialization

/** The decoder of data kept as text. */
typealias StringDecoder = decoding.EncodedDataDecoder
