/*
 * Holds a profile's id, names and image URL as empty-default strings, with its counters grouped in
 * a nullable nested Metrics object whose counts all default to zero.
 */
package ai.ave.platform.ui.wallet.detail.resp

import ai.ave.platform.annotation.NotProguard

@NotProguard
class TwInfo {
    var public_metrics: Metrics? = null
    var id:String = ""
    var profile_image_url: String = ""
    var name:String = ""
    var username:String = ""
    @NotProguard
    class Metrics {
        var followers_count = 0
        var following_count = 0
        var like_count = 0
        var listed_count = 0
        var media_count = 0
        var tweet_count = 0
    }
}
