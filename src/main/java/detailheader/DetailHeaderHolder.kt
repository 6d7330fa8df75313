package detailheader

import android.widget.ImageView

/** What holds a detail screen's header image, whose height follows the loaded image's ratio. */
interface DetailHeaderHolder {
    val detailHeaderView: ImageView
}
