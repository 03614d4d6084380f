package com.design.space.sublimation.extensions

import android.graphics.Color
import kotlin.random.Random

/** An opaque colour picked at random. */
fun getRandomColor(): Int = Color.rgb(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))
