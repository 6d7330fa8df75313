package app.files

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.File

/**
 * Writes the body of a successful response into [path], under the last part of [url], and returns
 * the file. An unsuccessful response throws an [HttpException].
 */
fun Response<ResponseBody>.writeTo(url: String, path: File): File {
    val body = body()
    if (!isSuccessful || body == null) throw HttpException(this)
    path.mkdirs()
    val file = File(path, url.substringBefore('?').trimEnd('/').substringAfterLast('/'))
    body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}
