// emoji2's MetadataRepoLoader, taking the loader callback under the name the shrinker gave it.
package support

import shared.Base

interface RepoLoader {
    fun load(callback: Base?)
}
