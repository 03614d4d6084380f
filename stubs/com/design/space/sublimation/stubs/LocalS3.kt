package com.design.space.sublimation.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.security.MessageDigest

/**
 * Stands in for the app's S3 buckets: an HTTP server on this machine that answers the GET-object
 * requests of the AWS SDK (path-style, "/<bucket>/<key>") with the files of a sample folder, for
 * any bucket. The folder is stubs/sample/s3 (from the classpath), or the folder that the system
 * property "stubs.s3.folder" names. A key with no file gets S3's 404 NoSuchKey.
 */
object LocalS3 {

    private var server: HttpServer? = null

    /**
     * Serves on the host and port of [endpoint] when it is on this machine (port 0: any free
     * port), once per process, and returns the endpoint with the port in use; an endpoint
     * elsewhere comes back as it is.
     */
    @Synchronized
    fun start(endpoint: String): String {
        val uri = URI(endpoint)
        if (uri.host != "127.0.0.1" && uri.host != "localhost") return endpoint
        val running = server ?: HttpServer.create(InetSocketAddress(uri.host, maxOf(uri.port, 0)), 0).apply {
            createContext("/") { exchange ->
                exchange.use {
                    val key = it.requestURI.path.split('/').drop(2).joinToString("/")
                    val bytes = read(key)
                    if (bytes == null) {
                        val body = "<Error><Code>NoSuchKey</Code><Key>$key</Key></Error>".toByteArray()
                        it.responseHeaders.add("Content-Type", "application/xml")
                        it.sendResponseHeaders(404, body.size.toLong())
                        it.responseBody.write(body)
                    } else {
                        val from = it.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull() ?: 0
                        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { b -> "%02x".format(b) }
                        it.responseHeaders.add("Content-Type", "application/octet-stream")
                        it.responseHeaders.add("ETag", "\"$md5\"")
                        if (from > 0) it.responseHeaders.add("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
                        val part = bytes.copyOfRange(from, bytes.size)
                        it.sendResponseHeaders(if (from > 0) 206 else 200, if (part.isEmpty()) -1 else part.size.toLong())
                        it.responseBody.write(part)
                    }
                }
            }
            start()
            server = this
        }
        return "http://${uri.host}:${running.address.port}"
    }

    private fun read(key: String): ByteArray? {
        if (key.isEmpty() || key.split('/').contains("..")) return null
        System.getProperty("stubs.s3.folder")?.let { folder ->
            return File(folder, key).takeIf { it.isFile }?.readBytes()
        }
        return Samples::class.java.classLoader?.getResourceAsStream("stubs/s3/$key")?.use { it.readBytes() }
    }
}
