package com.design.space.sublimation.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateDocumentContract : ActivityResultContract<Pair<String, String>, Pair<String, Uri?>>() {

    /**
     * Set in createIntent so parseResult can return it. A second launch on the same instance
     * overwrites it.
     */
    var path = ""
    override fun createIntent(context: Context, input: Pair<String, String>): Intent {
        path = input.second
        // Only minutes, seconds and milliseconds, so 12:34.567 gives 1234567, and names can repeat
        // after an hour.
        val formatter = SimpleDateFormat("mmssSSS", Locale.getDefault())
        val currentTimestamp = formatter.format(Date())
        // The text after the last dot of the file name, so "/a/b.png" gives "png" and "/a/b.jpeg"
        // gives "jpeg". Without a dot it is the last three characters, and a path shorter than
        // three characters throws.
        val extension = input.second.substringAfterLast('/')
            .substringAfterLast('.', input.second.substring(input.second.length - 3))

        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("file/$extension")
            .putExtra(Intent.EXTRA_TITLE, input.first+"_"+currentTimestamp+"."+extension)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, Uri?> {
        // A cancel or missing intent still returns the path, paired with a null Uri.
        return if (intent == null || resultCode != Activity.RESULT_OK) {
            Pair(path, null)
        } else {
            Pair(path, intent.data)
        }
    }
}
