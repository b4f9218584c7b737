// A song's artist (several artists of one song are joined into one name).
package com.example.lddc.model

data class Artist(val name: String)
