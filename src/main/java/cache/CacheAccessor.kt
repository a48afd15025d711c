package cache

import network.response.NotModifiedHeadersMerger

/**
 * Низкоуровневое хранилище результатов запросов. Отвечает за чтение и запись из кэша.
 */
interface CacheAccessor {
    /**
     * Читает из кэша закэшированный на такой [request] ответ.
     */
    fun read(request: IconButtonContent): ReadResult

    /**
     * Записывает в кэш полученный на запрос [request] ответ [response].
     */
    fun write(request: IconButtonContent, response: IconButtonContent): WriteResult

    /**
     * @property response Прочитанный из кэша ответ.
     */
    data class ReadResult(
        val response: IconButtonContent?,
    ) {
        /**
         * Reports request as null; ReadResult holds only response.
         */
        override fun toString(): String = "ReadResult(request=null, response=$response)"
    }

    /**
     * @property response Ответ, находящийся в кэше.
     */
    data class WriteResult(
        val response: IconButtonContent? = null,
    )

    companion object {
        /**
         * JvmField exposes this to Java as a static field, with no getter.
         */
        @JvmField
        val defaultAccessor = NotModifiedHeadersMerger()
    }
}
