package com.design.space.sublimation.stubs

import java.io.File
import java.io.InputStream

/**
 * Stands in for the remote stores behind the stand-ins (Firebase, Play, S3): it opens their sample
 * data, the file named by a system property when one is set, else the copy of stubs/sample that the
 * build puts on the classpath under "stubs/".
 */
object Samples {

    /** The sample [name], or the file that the system property [setting] names; null when absent. */
    fun open(setting: String, name: String): InputStream? =
        System.getProperty(setting)?.let { File(it).inputStream() }
            ?: Samples::class.java.classLoader?.getResourceAsStream("stubs/$name")

    fun text(setting: String, name: String): String =
        open(setting, name)?.use { it.readBytes().toString(Charsets.UTF_8) }
            ?: error("no sample data $name")
}
