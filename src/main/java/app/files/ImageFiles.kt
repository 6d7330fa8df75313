@file:JvmName("ImageFiles")

package app.files

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.File

/**
 * Saves the image that [response] holds in [folder], under the last segment of [imageUrl]; an
 * error answer is thrown.
 */
fun saveImage(response: Response<ResponseBody>, imageUrl: String, folder: File): File {
    val body = response.body()
    if (!response.isSuccessful || body == null) throw HttpException(response)
    folder.mkdirs()
    val file = File(folder, imageUrl.substringAfterLast("/"))
    body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}
