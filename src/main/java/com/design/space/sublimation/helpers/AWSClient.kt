package com.design.space.sublimation.helpers

import android.content.Context
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.design.space.sublimation.stubs.LocalS3

/**
 * Holds the one S3 client that FileManager and FontDownloader download with. Its endpoint is the
 * setting "s3.endpoint" (a system property); by default the local S3 replacement on this machine,
 * on any free port, which initClient starts.
 */
class AWSClient {

    /** Null until initClient has run. */
    var s3Client: AmazonS3Client? = null
        private set

    fun initClient(context: Context) {
        if (s3Client != null) {
            return
        }
        val endpoint = LocalS3.start(System.getProperty("s3.endpoint") ?: "http://127.0.0.1:0")
        s3Client = AmazonS3Client(AnonymousAWSCredentials(), Region.getRegion(Regions.US_EAST_1)).apply {
            setEndpoint(endpoint)
            // Buckets are addressed in the path (endpoint/bucket/key), which any host can serve.
            setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
        }
    }

    companion object {
        val shared = AWSClient()
    }
}
