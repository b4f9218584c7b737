package r2

// The detail screen's ImageSaver under the name the shrinker gave it.
typealias i_2 = util.ImageSaver
