// The detail screen's ImageSaver under the name the shrinker gave it.
package r2

typealias i_2 = util.ImageSaver
