package com.example.lddc.model

// A song's artist (several artists of one song are joined into one name).
data class Artist(val name: String)
