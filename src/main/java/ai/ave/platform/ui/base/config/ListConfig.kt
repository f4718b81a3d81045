/*
 * Holds options for a paging list. It can be made directly or through the fluent Builder, whose
 * setters each return the builder for chaining.
 */
package ai.ave.platform.ui.base.config

class ListConfig {

    var enableRefresh = false

    var enableLoadMore = true

    var pageSize = 20

    var enableTitle = false

    companion object {

    }

    class Builder {

        private var enableRefresh = false

        private var enableLoadMore = true

        private var pageSize = 20

        /**
         * Defaults to true here but to false on ListConfig itself, so ListConfig() has no title
         * while Builder().build() has one.
         */
        private var enableTitle = true

        fun enableRefresh(enable: Boolean): Builder {
            enableRefresh = enable
            return this
        }

        fun enableLoadMore(enable: Boolean): Builder {
            enableLoadMore = enable
            return this
        }

        fun setPageSize(size: Int): Builder {
            pageSize = size
            return this
        }

        fun enableTitle(enable: Boolean): Builder {
            enableTitle = enable
            return this
        }

        /**
         * Copies every builder field into a new config, so later builder changes leave configs
         * already built untouched.
         */
        fun build(): ListConfig {
            val config = ListConfig()
            config.enableRefresh = enableRefresh
            config.enableLoadMore = enableLoadMore
            config.pageSize = pageSize
            config.enableTitle = enableTitle
            return config
        }
    }
}
