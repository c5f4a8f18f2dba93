/*
 * Builds each code by drawing six characters, one at a time, from a 36-symbol alphabet with one
 * shared SecureRandom. That gives 36^6, about 2.18 billion, possible codes.
 */
package com.zalvatro.v3.utils

import java.security.SecureRandom

/** The code the activation screen shows: 6 random uppercase letters and digits, one cell each. */
object ActivationCodeGenerator {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    fun generateCode(): String = (1..6).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
}
