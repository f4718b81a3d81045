/*
 * Plays one bundled notification sound through a single SoundPool that is created on first use and
 * shared across the process. The sound starts loading when the instance is built, and playSound
 * does nothing until the load listener reports success.
 */
package ai.ave.platform.ui.follow.helper

import ai.ave.platform.R
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * 播放音效管理器单例类
 */
class SoundManager private constructor(context: Context) {

    private val soundPool: SoundPool

    private val soundId: Int

    /**
     * Set by the load listener. Status 0 is SoundPool's success code, so a failed load keeps
     * playback disabled.
     */
    private var loaded: Boolean = false

    init {
        // 创建SoundPool实例
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(audioAttributes)
            .build()

        soundId = soundPool.load(context, R.raw.notification_sound_wallet_dynamic_push_arrived, 1)

        soundPool.setOnLoadCompleteListener { _, _, status ->
            loaded = status == 0
        }
    }

    /**
     * 播放声音
     */
    fun playSound() {
        if (!loaded) {
            return
        }
        // Plays at full volume on both channels, priority 1, no loop and normal rate.
        // setMaxStreams(1) allows only one stream at a time.
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    companion object {

        fun getInstance(context: Context): SoundManager? {
            SingletonHolder.init(context)
            return SingletonHolder.INSTANCE
        }
    }

    /**
     * 使用单例模式
     */
    object SingletonHolder {
        var INSTANCE: SoundManager? = null

        fun init(context: Context) {
            if (INSTANCE == null) {
                // The application context is kept so the singleton holds no activity.
                INSTANCE = SoundManager(context.applicationContext)
            }
        }
    }
}
